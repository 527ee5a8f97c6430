/*
 * Turns one model object into the positional parameters of the statement that createQuery returns,
 * with the owner supplying the converters that turn typed fields into text. Each field has a fixed
 * index; every text value, whether converted or read directly, is bound as SQL NULL when it is
 * null, and numeric and boolean fields are bound as integers.
 */
package database.dao;

import app.zaldevik.volumee.data.dbmodel.clickdetector.ActionTypeDbModel;
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionConverters;
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionDbModel;
import app.zaldevik.volumee.data.dbmodel.product.Product;
import app.zaldevik.volumee.data.dbmodel.product.ProductConverters;
import app.zaldevik.volumee.data.dbmodel.product.ProductType;

import androidx.sqlite.SQLiteStatement;

/**
 * Binds parameters for the insert of one of two entities. Kind 0 writes click actions and expects
 * owner to be an AppDatabase2. Any other kind writes products and expects a ProductDao. The casts
 * in bind throw if the owner does not match the kind.
 */
public final class EntityInsertAdapter extends androidx.room.EntityInsertAdapter {
    /**
     * 0 selects the click-action statement and bind path; any other value selects products.
     */
    public final int kind;
    /**
     * Supplies the converters used during bind; its expected type depends on kind.
     */
    public final Object owner;

    
    public EntityInsertAdapter( int kind,  Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void bind( SQLiteStatement statement,  Object value) {
        switch (this.kind) {
            case 0: {
                ClickActionDbModel clickAction = (ClickActionDbModel) value;
                // Placeholder 1 sits inside nullif in the kind 0 query, so an id of 0 is stored as
                // NULL.
                statement.bindLong(1, (long) clickAction.getId());
                AppDatabase2 database = (AppDatabase2) this.owner;
                // The list of click types is stored as one text value; a null result from the
                // converter is bound as NULL.
                String triggerSequence = ((ClickActionConverters) database.clickActionConverters).fromClickTypeList(clickAction.getTriggerSequence());
                if (triggerSequence == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, triggerSequence);
                }

                ActionTypeDbModel actionType = clickAction.getActionType();
                // actionType is stored as the converter's text, or NULL if the converter returns
                // null.
                String actionTypeValue = ((ClickActionConverters) database.clickActionConverters).fromActionType(actionType);
                if (actionTypeValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, actionTypeValue);
                }

                // Index 4 is maxWaitingTime, bound as a plain integer.
                statement.bindLong(4, clickAction.getMaxWaitingTime());
                // Stored as 1 or 0; ClickActionListQuery reads any nonzero value back as active.
                statement.bindLong(5, clickAction.getActive() ? 1 : 0);
                statement.bindLong(6, clickAction.getCreatedAt());
                // Index 7 is updatedAt, the last placeholder of the click-action insert.
                statement.bindLong(7, clickAction.getUpdatedAt());
                break;
            }
            default: {
                Product product = (Product) value;
                // The product id is text, not an integer; a null id is bound as NULL, with no
                // nullif as in the click-action query.
                if (product.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, product.getId());
                }

                ProductDao productDao = (ProductDao) this.owner;
                // The state is stored as the converter's text, or NULL when that is null.
                String state = ((ProductConverters) productDao.productConverters).fromProductState(product.getState());
                if (state == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, state);
                }

                // title, description, price, subscriptionPeriod, freeTrialPeriod and
                // jsonSkuDetails are bound directly as text, each as NULL when missing.
                if (product.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, product.getTitle());
                }

                if (product.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, product.getDescription());
                }

                ProductType type = product.getType();
                // The type goes through the same converter object as the state and is bound at
                // index 5.
                String typeValue = ((ProductConverters) productDao.productConverters)
                    .fromProductType(type);
                if (typeValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, typeValue);
                }

                // price is bound as text, so no numeric value is stored for it.
                if (product.getPrice() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, product.getPrice());
                }

                if (product.getSubscriptionPeriod() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, product.getSubscriptionPeriod());
                }

                if (product.getFreeTrialPeriod() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, product.getFreeTrialPeriod());
                }

                // Index 9 is jsonSkuDetails, the last placeholder of the products insert.
                if (product.getJsonSkuDetails() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, product.getJsonSkuDetails());
                }
            }
        }

    }

    /**
     * The placeholder order here must match the bind indexes in bind: 1 to 7 for click actions and 1
     * to 9 for products. Both statements use OR REPLACE, so a row that conflicts on a unique key
     * is overwritten.
     */
    @Override
    public final String createQuery() {
        // Kind 0 returns the click-action insert; every other kind returns the products insert.
        String query;
        switch (this.kind) {
            case 0:
                query = "INSERT OR REPLACE INTO `clickActions` (`id`,`triggerSequence`,`actionType`,`maxWaitingTime`,`active`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
                break;
            default:
                query = "INSERT OR REPLACE INTO `products` (`id`,`state`,`title`,`description`,`type`,`price`,`subscriptionPeriod`,`freeTrialPeriod`,`jsonSkuDetails`) VALUES (?,?,?,?,?,?,?,?,?)";
                break;
        }

        return query;
    }
}
