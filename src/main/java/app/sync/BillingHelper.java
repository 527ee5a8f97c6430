/*
 * Holds one of several unrelated behaviours in two untyped slots, primary and secondary, whose
 * types are fixed by the constructor used and recorded in kind. Each method casts the slots to the
 * types it expects, so calling it on an instance built for another kind throws ClassCastException.
 * The billing group is kinds 12 and 13. Kind 12 relays reconnection results to a listener and then
 * to the client's state listener on the main thread. Kind 13 wraps billing events and summaries in
 * a log context and hands them to a BillingLogger. Other kinds guard a TokenMap with a lock
 * object, queue work starts, keep an attached-node set, route analytics bundles, resolve
 * crash-report collection and hold JSON-escaped strings.
 */
package app.sync;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.Choreographer;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.f0_2;

import analytics.AnalyticsEventSink;

import app.delegate.ListenerHost;
import app.measurement2.MessageTransformer;
import app.work2.WorkId;

import backend.DefaultDestination;

import billing.BillingCallback;
import billing.BillingClientCore;
import billing.BillingListener;
import billing.BillingResult;
import billing.BillingResults;

import bytes.ByteValue;
import bytes.Selection;
import bytes.WriteBuffer;

import callbacks.PostedCallback;

import checks.Equality;

import com.google.android.gms.internal.play_billing.C1_2;
import com.google.android.gms.internal.play_billing.a1_2;
import com.google.android.gms.internal.play_billing.b1_2;
import com.google.android.gms.internal.play_billing.e1_2;
import com.google.android.gms.internal.play_billing.k1_2;
import com.google.android.gms.internal.play_billing.l1_2;
import com.google.android.gms.internal.play_billing.o1_2;
import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.gms.internal.play_billing.r1;
import com.google.android.gms.internal.play_billing.s1_2;
import com.google.android.gms.internal.play_billing.v1_2;

import concurrent.SerialExecutor;
import concurrent.TaskResults;

import core.ThreadSafetyMode;

import crash.CrashController;

import emoji.EditTextWatcher;
import emoji.EditableFactory;

import encoding.Encoding;

import events.EventReceiver;

import executors.WorkerExecutor;

import inject.HiltComponentFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import json.JsonEscapes;

import layout.align.LazyInit;
import layout.align.Node;
import layout.align.NodeComparator;
import layout.align.NodeSet;

import lazy.LazyFactory;

import listeners.ChangeListener;

import logging.BillingLogger;

import model.StateValue;

import reports.ReportFileFilter;
import reports.ReportFiles;
import reports.ReportStore;

import scheduling.TaskExecutor;

import state.SnapshotPolicy;
import state.StateFactory;

import support.Registry;

import tasks.CompletionSource;
import tasks.PendingTask;
import tasks.TaskContinuation;
import tasks.TaskRunnable;

import tokens.TokenMap;

import transport.PreferenceManager;
import transport.TransportHost;

import values.ValueSource;

import workutil.StartWorkTask;

public class BillingHelper implements BillingListener, BillingCallback, TaskContinuation {
   // Selects which of the merged behaviours this instance carries.
   public final int kind;
   /**
    * Second slot. For example, it holds the lock object for kind 0, the BillingClientCore for kind
    * 12, the BillingLogger for kind 13 and the escaped byte selection for kind 6.
    */
   public Object secondary;
   /**
    * First slot. For example, it holds the TokenMap for kind 0, the NodeSet in the default case,
    * and the current log context for kind 13, which sendTimedEvent and sendFullEvent replace.
    */
   public Object primary;

   /**
    * Only kinds 4, 9, 15, 17, 22 and 26 get their own fresh slot values. Every other kind falls to
    * the default branch, which builds a NodeSet ordered by NodeComparator(1) and a lazy value
    * created with ThreadSafetyMode.NONE.
    */
   public BillingHelper(int kind) {
      this.kind = kind;
      switch (kind) {
         case 4:
            this.primary = new Rect();
            this.secondary = new Rect();
            return;
         case 9:
            // The nested kind-8 helper starts with both slots empty; rebind fills them later.
            this.primary = new BillingHelper(8, false);
            this.secondary = null;
            return;
         case 15:
            this.primary = new ArrayList<>();
            this.secondary = new ArrayList<>();
            return;
         case 17:
            // Choreographer.getInstance and Looper.myLooper both belong to the calling thread, and
            // Choreographer.getInstance throws if that thread has no Looper, so kind 17 must be
            // built on a looper thread.
            this.primary = Choreographer.getInstance();
            this.secondary = Looper.myLooper();
            return;
         case 22:
            this.primary = new Registry(1);
            this.secondary = new androidx.emoji2.text.m_2();
            return;
         case 26:
            this.primary = new AtomicInteger();
            this.secondary = new AtomicInteger();
            return;
         default:
            this.secondary = LazyFactory.create(ThreadSafetyMode.NONE, LazyInit.INSTANCE);
            NodeComparator comparator = new NodeComparator(1);
            this.primary = new NodeSet(comparator);
            return;
      }
   }

   public BillingHelper(int kind, Object secondValue) {
      this.kind = kind;
      this.secondary = secondValue;
   }

   /**
    * The argument order is swapped here: secondValue goes to secondary and firstValue to primary.
    */
   public BillingHelper(int kind, Object secondValue, Object firstValue, boolean flag) {
      this.kind = kind;
      this.primary = firstValue;
      this.secondary = secondValue;
   }

   public BillingHelper(int kind, boolean flag) {
      this.kind = kind;
   }

   /**
    * Gives the same layout as kind 9 in the int constructor, but the given ValueSource goes into
    * secondary instead of null.
    */
   public BillingHelper(ValueSource source) {
      this.kind = 9;
      this.primary = new BillingHelper(8, false);
      this.secondary = source;
   }

   public BillingHelper(Context context) {
      this.kind = 19;
      this.primary = context;
      this.secondary = null;
   }

   /**
    * Builds the kind-13 logger and stores the starting log context. The logger sends through a
    * transport named PLAY_BILLING_LIBRARY with "proto" encoding, to the default destination. If
    * initialising or obtaining that transport throws anything, the logger is only marked disabled,
    * so construction still succeeds.
    */
   public BillingHelper(Context context, l1_2 logContext) {
      this.kind = 13;
      BillingLogger logger = new BillingLogger();

      try {
         TransportHost.initialize(context);
         logger.transport = TransportHost.getInstance().newFactory(DefaultDestination.INSTANCE)
               .getTransport("PLAY_BILLING_LIBRARY", new Encoding("proto"), new MessageTransformer(14));
      } catch (Throwable error) {
         logger.disabled = true;
      }

      this.secondary = logger;
      this.primary = logContext;
   }

   /**
    * For kind 21, registers a text watcher on the field and installs one EditableFactory that is
    * shared across the whole process.
    */
   public BillingHelper(EditText editText) {
      this.kind = 21;
      this.primary = editText;
      EditTextWatcher watcher = new EditTextWatcher(editText);
      this.secondary = watcher;
      editText.addTextChangedListener(watcher);
      // This is double-checked locking. The outer test avoids taking the lock once the factory
      // exists, and the inner test stops two racing threads from each creating a factory.
      if (EditableFactory.instance == null) {
         Object lock = EditableFactory.LOCK;
         synchronized (lock) {
            if (EditableFactory.instance == null) {
               EditableFactory factory = new EditableFactory();
               try {
                  // A failed class lookup is ignored, and the factory is still published with
                  // watcherClass unchanged.
                  EditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                        EditableFactory.class.getClassLoader());
               } catch (Throwable error) {
               }
               EditableFactory.instance = factory;
            }
         }
      }
      editText.setEditableFactory(EditableFactory.instance);
   }

   /**
    * Here primary comes first in the argument list, unlike the four-argument constructor.
    */
   public BillingHelper(Object firstValue, int kind, Object secondValue) {
      this.kind = kind;
      this.primary = firstValue;
      this.secondary = secondValue;
   }

   /**
    * For kind 0, secondary is a private lock object. containsId, getWorkSpecById and removeById
    * all synchronize on it before touching the TokenMap.
    */
   public BillingHelper(TokenMap tokens) {
      this.kind = 0;
      this.primary = tokens;
      this.secondary = new Object();
   }

   public BillingHelper(WorkProcessor processor, TaskExecutor workTaskExecutor) {
      this.kind = 1;
      Equality.checkParameter(processor, "processor");
      Equality.checkParameter(workTaskExecutor, "workTaskExecutor");
      this.primary = processor;
      this.secondary = workTaskExecutor;
   }

   public BillingHelper(ListenerHost host, BillingHelper target) {
      this.kind = 7;
      this.secondary = target;
      host.addListener(new ChangeListener(this));
      this.primary = new HashSet<>();
   }

   /**
    * For kind 10, primary is a state holding the given value and secondary is a state holding
    * FALSE, both created with the structural snapshot policy.
    */
   public BillingHelper(StateValue value) {
      this.kind = 10;
      SnapshotPolicy policy = SnapshotPolicy.STRUCTURAL;
      this.primary = StateFactory.createState(value, policy);
      StateFactory.createState(value, SnapshotPolicy.STRUCTURAL);
      this.secondary = StateFactory.createState(Boolean.FALSE, policy);
   }

   /**
    * The client must not be null; Objects.requireNonNull throws NullPointerException otherwise.
    */
   public BillingHelper(BillingClientCore client, C1_2 listener) {
      this.kind = 12;
      this.primary = listener;
      Objects.requireNonNull(client);
      this.secondary = client;
   }

   // Encodes each string as a quoted JSON string and keeps the bytes after the opening quote.
   public static BillingHelper fromEscapedStrings(String... strings) {
      try {
         if (false) {
            throw (IOException) null;
         }
         // There is one output per input string, in the same order. The single WriteBuffer is
         // reused for each string.
         ByteValue[] encoded = new ByteValue[strings.length];
         WriteBuffer buffer = new WriteBuffer();
         for (int index = 0; index < strings.length; index++) {
            String value = strings[index];
            String[] replacements = JsonEscapes.REPLACEMENT_CHARS;
            // The value 34 is the ASCII double quote, written before and after each string.
            buffer.writeByte(34);
            int length = value.length();
            int last = 0;
            for (int position = 0; position < length; position++) {
               char current = value.charAt(position);
               String replacement;
               if (current < '\u0080') {
                  replacement = replacements[current];
                  if (replacement == null) {
                     continue;
                  }
               } else if (current == '\u2028') {
                  replacement = "\\u2028";
               } else {
                  if (current != '\u2029') {
                     continue;
                  }
                  replacement = "\\u2029";
               }
               if (last < position) {
                  buffer.writeUtf8Range(last, position, value);
               }
               buffer.writeUtf8(replacement);
               last = position + 1;
            }
            if (last < length) {
               buffer.writeUtf8Range(last, length, value);
            }
            buffer.writeByte(34);
            // Reading one byte drops the opening quote, so each stored value is the escaped text
            // followed by its closing quote.
            buffer.readByte();
            // Takes every remaining byte of the buffer, so the next string starts from an empty
            // buffer.
            encoded[index] = buffer.readByteString(buffer.size);
         }
         // The input array is cloned, so later writes to the caller's array do not change the
         // stored strings.
         return new BillingHelper((String[]) strings.clone(), 6, Selection.of(encoded));
      } catch (IOException error) {
         // An IOException is rethrown as an AssertionError rather than declared.
         throw new AssertionError(error);
      }
   }

   /**
    * The node must report itself attached, otherwise IllegalStateException("Check failed.") is
    * thrown before the set is touched.
    */
   public void addNode(Node node) {
      Equality.checkParameter(node, "node");
      if (!node.isAttached()) {
         throw new IllegalStateException("Check failed.");
      }
      ((NodeSet) this.primary).add(node);
   }

   /**
    * The read happens under the secondary lock, so it sees a consistent map while other threads
    * add or remove entries.
    */
   public boolean containsId(WorkId id) {
      boolean containsKey;
      synchronized (this.secondary) {
         containsKey = ((TokenMap) this.primary).entries.containsKey(id);
      }
      return containsKey;
   }

   @Override
   public void onBillingResult(BillingResult result) {
      com.google.android.gms.internal.play_billing.t_2.g("BillingClient",
            "Reconnection finished with result: " + result.responseCode);
      try {
         ((C1_2) this.primary).a(result);
      } catch (Throwable error) {
         int loggingFlag = com.google.android.gms.internal.play_billing.t_2.a;
      }
      BillingClientCore client = (BillingClientCore) this.secondary;
      if (client.stateListener != null) {
         TaskRunnable runnable = new TaskRunnable(this, 12, result);
         if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
         } else {
            client.uiHandler.post(runnable);
         }
      }
   }

   /**
    * Casts secondary to ValueSource, so an instance whose secondary holds anything else throws
    * ClassCastException.
    */
   public Object getSecondary(BillingHelper helper) {
      return (ValueSource) this.secondary;
   }

   @Override
   public void onBillingDisconnected() {
      com.google.android.gms.internal.play_billing.t_2.g("BillingClient", "Reconnection attempt failed.");
      try {
         ((C1_2) this.primary).a(BillingResults.DISCONNECTED);
      } catch (Throwable error) {
         int loggingFlag = com.google.android.gms.internal.play_billing.t_2.a;
      }
      BillingClientCore client = (BillingClientCore) this.secondary;
      if (client.stateListener != null) {
         PostedCallback callback = new PostedCallback(28, this);
         if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.run();
         } else {
            client.uiHandler.post(callback);
         }
      }
   }

   /**
    * Overwrites both slots of the nested helper made for kind 9, with secondValue going into the
    * inner secondary. It then returns this helper's own secondary as a ValueSource.
    */
   public Object rebind(Object secondValue, Object firstValue) {
      BillingHelper inner = (BillingHelper) this.primary;
      inner.secondary = secondValue;
      inner.primary = firstValue;
      return this.getSecondary(inner);
   }

   /**
    * A bundle with no "name" is ignored, and missing params become an empty Bundle. Params whose
    * "_o" entry is "clx" go to the receiver in primary; all others go to the one in secondary. If
    * the chosen receiver is null, the event is dropped.
    */
   public void dispatchEvent(int code, Bundle bundle) {
      Locale locale = Locale.US;
      bundle.toString();
      String name = bundle.getString("name");
      if (name != null) {
         Bundle params = bundle.getBundle("params");
         if (params == null) {
            params = new Bundle();
         }

         EventReceiver receiver;
         if ("clx".equals(params.getString("_o"))) {
            receiver = (f0_2) this.primary;
         } else {
            receiver = (AnalyticsEventSink) this.secondary;
         }

         if (receiver != null) {
            receiver.onEvent(name, params);
         }
      }
   }

   /**
    * Returns whatever tokenFor yields for the id, looked up while holding the secondary lock.
    */
   public WorkToken getWorkSpecById(WorkId id) {
      Equality.checkParameter(id, "id");
      WorkToken token;
      synchronized (this.secondary) {
         token = ((TokenMap) this.primary).tokenFor(id);
      }
      return token;
   }

   /**
    * The same attached-node precondition as addNode applies. Returns the set's answer on whether
    * the node was removed.
    */
   public boolean removeNode(Node node) {
      Equality.checkParameter(node, "node");
      if (!node.isAttached()) {
         throw new IllegalStateException("Check failed.");
      }
      return ((NodeSet) this.primary).remove(node);
   }

   /**
    * Here secondary is a CardView. The raw values are saved as shadow bounds, and each side passed
    * on is the given value plus the card's content padding; for example, left 4 with padding 8
    * passes 12.
    */
   public void setContentPadding(int left, int top, int right, int bottom) {
      CardView card = (CardView) this.secondary;
      card.mShadowBounds.set(left, top, right, bottom);
      Rect padding = card.mContentPadding;
      CardView.a(card, left + padding.left, top + padding.top, right + padding.right, bottom + padding.bottom);
   }

   /**
    * Wraps the processor, token and reason in a StartWorkTask with its flag set to false, and
    * queues it on the task executor's serialExecutor rather than running it on the caller's
    * thread.
    */
   public void startWork(WorkToken workSpecId, int reason) {
      Equality.checkParameter(workSpecId, "workSpecId");
      StartWorkTask task = new StartWorkTask((WorkProcessor) this.primary, workSpecId, false, reason);
      ((SerialExecutor) ((TaskExecutor) this.secondary).serialExecutor).execute(task);
   }

   @Override
   public PendingTask then(Object value) {
      Boolean flag = (Boolean) value;
      boolean booleanValue = flag;
      CrashController controller = (CrashController) this.secondary;
      if (!booleanValue) {
         ReportFileFilter filter = CrashController.REPORT_FILTER;
         for (File file : (List<File>) ReportFiles.toList(((File) controller.fileStore.directory).listFiles(filter))) {
            file.delete();
         }
         ReportFiles files = ((ReportStore) controller.reportManager.store).files;
         ReportStore.deleteFiles(ReportFiles.toList(((File) files.reportsDir).listFiles()));
         ReportStore.deleteFiles(ReportFiles.toList(((File) files.priorityDir).listFiles()));
         ReportStore.deleteFiles(ReportFiles.toList(((File) files.nativeDir).listFiles()));
         controller.unsentReports.trySetResult(null);
         return TaskResults.forResult(null);
      }
      boolean enabled = flag;
      PreferenceManager preferences = controller.preferences;
      if (!enabled) {
         preferences.getClass();
         throw new IllegalStateException("An invalid data collection token was used.");
      }
      ((CompletionSource) preferences.dataCollectionSource).trySetResult(null);
      WorkerExecutor executor = controller.workers.executor;
      HiltComponentFactory continuation = new HiltComponentFactory(this);
      return ((PendingTask) this.primary).continueOnSuccess(executor, continuation);
   }

   /**
    * Removes the id under the secondary lock and returns what TokenMap.remove reports for it.
    */
   public WorkToken removeById(WorkId id) {
      WorkToken token;
      synchronized (this.secondary) {
         token = ((TokenMap) this.primary).remove(id);
      }
      return token;
   }

   /**
    * Logs with the current context unchanged. Any failure is swallowed, so the caller never sees
    * logging errors.
    */
   public void sendEvent(b1_2 event) {
      try {
         this.logEvent(event, (l1_2) this.primary);
      } catch (Throwable error) {
         int loggingFlag = com.google.android.gms.internal.play_billing.t_2.a;
      }
   }

   /**
    * Rebuilds the log context with code and stores it back in primary, so later events also carry
    * that code. A non-zero time is set only on a copy used for this event. For example, with time
    * 1500 this event gets the time, but primary keeps just the code.
    */
   public void sendTimedEvent(b1_2 event, int code, long time) {
      try {
         k1_2 builder = (k1_2) ((l1_2) this.primary).l();
         builder.d();
         l1_2.C((l1_2) builder.e, code);
         l1_2 logContext = (l1_2) builder.a();
         this.primary = logContext;
         if (time != 0L) {
            k1_2 timedBuilder = (k1_2) logContext.l();
            timedBuilder.d();
            l1_2.E((l1_2) timedBuilder.e, time);
            logContext = (l1_2) timedBuilder.a();
         }
         this.logEvent(event, logContext);
      } catch (Throwable error) {
         int loggingFlag = com.google.android.gms.internal.play_billing.t_2.a;
      }
   }

   /**
    * Copies the event with flag set in its details. primary is left untouched, and time 0 means
    * the current context is used as is.
    */
   public void sendFlaggedEvent(b1_2 event, long time, boolean flag) {
      try {
         a1_2 eventBuilder = (a1_2) event.l();
         o1_2 detailsBuilder = (o1_2) event.u().l();
         detailsBuilder.d();
         q1_2.q((q1_2) detailsBuilder.e, flag);
         eventBuilder.d();
         b1_2.p((b1_2) eventBuilder.e, (q1_2) detailsBuilder.a());
         b1_2 flaggedEvent = (b1_2) eventBuilder.a();
         l1_2 logContext;
         if (time == 0L) {
            logContext = (l1_2) this.primary;
         } else {
            k1_2 timedBuilder = (k1_2) ((l1_2) this.primary).l();
            timedBuilder.d();
            l1_2.E((l1_2) timedBuilder.e, time);
            logContext = (l1_2) timedBuilder.a();
         }
         this.logEvent(flaggedEvent, logContext);
      } catch (Throwable error) {
         int loggingFlag = com.google.android.gms.internal.play_billing.t_2.a;
      }
   }

   /**
    * Combines sendTimedEvent and sendFlaggedEvent. The code is stored into primary for later
    * events, while the flag and any non-zero time apply only to this event.
    */
   public void sendFullEvent(b1_2 event, int code, long time, boolean flag) {
      try {
         k1_2 builder = (k1_2) ((l1_2) this.primary).l();
         builder.d();
         l1_2.C((l1_2) builder.e, code);
         this.primary = (l1_2) builder.a();
         a1_2 eventBuilder = (a1_2) event.l();
         o1_2 detailsBuilder = (o1_2) event.u().l();
         detailsBuilder.d();
         q1_2.q((q1_2) detailsBuilder.e, flag);
         eventBuilder.d();
         b1_2.p((b1_2) eventBuilder.e, (q1_2) detailsBuilder.a());
         b1_2 flaggedEvent = (b1_2) eventBuilder.a();
         l1_2 logContext;
         if (time == 0L) {
            logContext = (l1_2) this.primary;
         } else {
            k1_2 timedBuilder = (k1_2) ((l1_2) this.primary).l();
            timedBuilder.d();
            l1_2.E((l1_2) timedBuilder.e, time);
            logContext = (l1_2) timedBuilder.a();
         }
         this.logEvent(flaggedEvent, logContext);
      } catch (Throwable error) {
         int loggingFlag = com.google.android.gms.internal.play_billing.t_2.a;
      }
   }

   /**
    * Wraps the summary in a message carrying the current log context and passes it to the
    * BillingLogger; exceptions are swallowed.
    */
   public void sendSummary(v1_2 summary) {
      try {
         BillingLogger logger = (BillingLogger) this.secondary;
         r1 builder = s1_2.q();
         builder.e((l1_2) this.primary);
         builder.d();
         s1_2.v((s1_2) builder.e, summary);
         logger.log((s1_2) builder.a());
      } catch (Throwable error) {
         int loggingFlag = com.google.android.gms.internal.play_billing.t_2.a;
      }
   }

   /**
    * A null event is skipped silently. Otherwise the event and the given context are put into one
    * message and logged, and any exception from building or logging is swallowed.
    */
   public void logEvent(b1_2 event, l1_2 logContext) {
      if (event == null) {
         return;
      }
      try {
         r1 builder = s1_2.q();
         builder.e(logContext);
         builder.d();
         s1_2.r((s1_2) builder.e, event);
         s1_2 message = (s1_2) builder.a();
         ((BillingLogger) this.secondary).log(message);
      } catch (Throwable error) {
         int loggingFlag = com.google.android.gms.internal.play_billing.t_2.a;
      }
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 2: {
            String text = ((NodeSet) this.primary).toString();
            Equality.checkValue(text, "set.toString()");
            return text;
         }
         default:
            return super.toString();
      }
   }

   /**
    * Follows the same path as logEvent but stores a summary in the message. A null summary is
    * skipped.
    */
   public void logSummary(e1_2 summary, l1_2 logContext) {
      if (summary == null) {
         return;
      }
      try {
         r1 builder = s1_2.q();
         builder.e(logContext);
         builder.d();
         s1_2.s((s1_2) builder.e, summary);
         ((BillingLogger) this.secondary).log((s1_2) builder.a());
      } catch (Throwable error) {
         int loggingFlag = com.google.android.gms.internal.play_billing.t_2.a;
      }
   }
}
