/*
 * Adapts values from an upstream flow before they reach a downstream collector, using one fixed
 * transformation or filter per instance, chosen by the integer mode given at construction. Each
 * emit call casts the value to the type its mode expects. It then forwards a derived value,
 * forwards the value unchanged, or drops it. A value of the wrong type for its mode makes emit
 * fail on the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing

import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionDbModel
import app.zaldevik.volumee.data.dbmodel.product.Product
import app.zaldevik.volumee.data.dbmodel.product.ProductState
import app.zaldevik.volumee.data.dbmodel.velnonix.SupportedPlayer
import app.mediacontrols.ActionIdComparator
import app.mediacontrols.ActionKindComparator
import app.purchase.PurchaseInfo
import app.sync.ClickActionMapper
import kotlinx.coroutines.flow.FlowCollector
import trigger.Action
import androidx.datastore.core.UnInitialized as U_2
import androidx.datastore.core.Data as c_2
import androidx.datastore.core.ReadException as g0_2
import androidx.datastore.core.State as p0_2
import androidx.datastore.core.Final as q0

/**
 * Collector that transforms or filters each value according to [mode]
 * before passing it on to [collector].
 */
class TransformingCollector(
  val collector: FlowCollector<Any?>,
  val mode: Int
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    when (mode) {
      0 -> {
        // A null product or any state other than purchased-and-acknowledged yields false, so
        // downstream always receives a Boolean.
        val product = value as Product?
        val isProductFound = product?.state == ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED
        collector.emit(isProductFound)
      }
      1 -> {
        val list = value as List<Action>
        // The second sort is stable, so actions end up ordered by kind, with ties keeping their id
        // order from the first sort.
        val sortedList = list.sortedWith(ActionIdComparator()).sortedWith(ActionKindComparator())
        collector.emit(sortedList)
      }
      2 -> {
        val map = value as Map<*, *>
        // Empty maps are dropped; non-empty ones pass through as they are.
        val isNotEmpty = map.isNotEmpty()
        if(isNotEmpty) {
          collector.emit(value)
        }
      }
      3 -> {
        val clickDbModels = value as List<ClickActionDbModel>
        val clickActions = clickDbModels.map(ClickActionMapper::toClickAction)
        collector.emit(clickActions)
      }
      4 -> {
        val supportedPlayerList = value as List<SupportedPlayer>
        val list = supportedPlayerList.map {
          it.packageName
        }
        collector.emit(list)
      }
      5 -> {
        val isSet = value as Boolean
        // Only false passes through; true is dropped.
        if(!isSet) {
          collector.emit(value)
        }
      }
      6 -> {
        if(value != null) {
          collector.emit(value)
        }
      }
      7 -> {
        val storeState = value as p0_2<*>
        // A read-failure state rethrows its stored exception, a data state emits its value, and
        // the other listed states throw IllegalStateException.
        when(storeState) {
          is g0_2 -> {
            throw storeState.readException
          }
          is c_2 -> {
            val playerId = storeState.value
            collector.emit(playerId)
          }
          is U_2, is q0 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
          else -> throw NoWhenBranchMatchedException()
        }
      }
      8 -> {
        val isSet = value as Boolean
        if(!isSet) {
          collector.emit(value)
        }
      }
      else -> {
        // Any unmatched mode forwards only PurchaseInfo values and drops everything else,
        // including null.
        if(value is PurchaseInfo) {
          collector.emit(value)
        }
      }
    }
  }

}
