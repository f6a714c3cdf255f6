package com.quadetro.minecraft.ADL.Common.Storage;

import com.quadetro.minecraft.ADL.Common.Storage.Data.Query.SQLQueryResultValue;
import com.quadetro.minecraft.ADL.Common.Storage.Data.Query.SQLQueryVariableData;
import com.quadetro.minecraft.ADL.Common.Storage.Data.SQLConditionData;
import com.quadetro.minecraft.ADL.Common.Storage.Data.SQLGroupVariableData;
import com.quadetro.minecraft.ADL.Common.Storage.Data.SQLJoiningConditionData;
import com.quadetro.minecraft.ADL.Common.Storage.Data.SQLLimitData;
import com.quadetro.minecraft.ADL.Common.Storage.Data.SQLOrderVariableData;
import com.quadetro.minecraft.ADL.Common.Storage.Data.Update.SQLUpdateVariableData;
import com.quadetro.minecraft.ADL.Common.Storage.Enums.SQLType;
import com.quadetro.minecraft.ADL.Common.Storage.Exceptions.StorageConnectionException;
import com.quadetro.minecraft.ADL.Common.Storage.Lambdas.ConnectionService;
import com.quadetro.minecraft.ADL.Common.Tuples.Pair;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bridge between Bukkit API and <i>SQLManager</i>.
 */
public class SQLBridge extends SQLManager {

    private final JavaPlugin PLUGIN_INSTANCE;

    public SQLBridge(JavaPlugin INSTANCE, SQLType ST, ConnectionService CS) throws StorageConnectionException {
        super(INSTANCE.getName(), ST, CS);

        PLUGIN_INSTANCE = INSTANCE;
    }

// Delete action

    /**
     * Remove record from selected <i>DB</i> by specified <i>ConditionsData</i>.
     *
     * @param DB - <i>DB</i> from which the record must be deleted.
     * @param ConditionsData - data to create a WHERE clause.
     * @param CB - callback, which is run after successful deleting from <i>DB</i>.
     */
    public void deleteRecord(final String DB, final SQLConditionData ConditionsData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            super.update("DELETE FROM " + DB + " WHERE " + ConditionsData.toString(), parameters(ConditionsData));

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(null));
        });
    }

    /**
     * Remove record from selected <i>DB</i> by specified <i>ConditionsData</i>.
     *
     * @param DB - <i>DB</i> from which the record must be deleted.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param CB - callback, which is run after successful deleting from <i>DB</i>.
     */
    public void deleteRecord(final String DB, final SQLConditionData[] ConditionsData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            super.update("DELETE FROM " + DB + " WHERE " + Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND ")), parameters(ConditionsData));

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(null));
        });
    }

// Update action

    /**
     * Set a new value in the field, determined by <i>VariableData</i>.
     *
     * @param DB - <i>DB</i>, in the field which is necessary to set a new value.
     * @param VariableData - data specifying the field.
     * @param CB - callback, which is run after successful setting a new value.
     */
    public void updateField(final String DB, final SQLUpdateVariableData VariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            super.update("UPDATE " + DB + " SET " + VariableData.toString(), parameters(VariableData));

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(null));
        });
    }

    /**
     * Set a new value in the field, determined by <i>VariableData</i>.
     *
     * @param DB - <i>DB</i>, in the field which is necessary to set a new value.
     * @param VariablesData - array with data to determine a variable list, which value must be updated.
     * @param CB - callback, which is run after successful setting a new values.
     */
    public void updateField(final String DB, final SQLUpdateVariableData[] VariablesData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            super.update("UPDATE " + DB + " SET " + Arrays.stream(VariablesData).map(SQLUpdateVariableData::toString).collect(Collectors.joining(", ")), parameters(VariablesData));

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(null));
        });
    }

    /**
     * Set a new value in the field, determined by <i>VariableData</i>.
     * For selection – use <i>ConditionData</i>.
     *
     * @param DB - <i>DB</i>, in the field which is necessary to set a new value.
     * @param VariableData - data specifying the field.
     * @param ConditionData - data to create a WHERE clause.
     * @param CB - callback, which is run after successful setting a new value.
     */
    public void updateField(final String DB, final SQLUpdateVariableData VariableData, final SQLConditionData ConditionData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            super.update("UPDATE " + DB + " SET " + VariableData.toString() + " WHERE " + ConditionData.toString(), parameters(VariableData, ConditionData));

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(null));
        });
    }

    /**
     * Set a new value in the field, determined by <i>VariableData</i>.
     * For selection – use <i>ConditionData</i>.
     *
     * @param DB - <i>DB</i>, in the field which is necessary to set a new value.
     * @param VariablesData - array with data to determine a variable list, which value must be updated.
     * @param ConditionData - data to create a WHERE clause.
     * @param CB - callback, which is run after successful setting a new values.
     */
    public void updateField(final String DB, final SQLUpdateVariableData[] VariablesData, final SQLConditionData ConditionData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            super.update("UPDATE " + DB + " SET " + Arrays.stream(VariablesData).map(SQLUpdateVariableData::toString).collect(Collectors.joining(", ")) + " WHERE " + ConditionData.toString(), parameters(VariablesData, ConditionData));

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(null));
        });
    }

    /**
     * Set a new value in the field, determined by <i>VariableData</i>.
     * For selection – use <i>ConditionsData</i>.
     *
     * @param DB - <i>DB</i>, in the field which is necessary to set a new value.
     * @param VariableData - data specifying the field.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param CB - callback, which is run after successful setting a new value.
     */
    public void updateField(final String DB, final SQLUpdateVariableData VariableData, final SQLConditionData[] ConditionsData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            super.update("UPDATE " + DB + " SET " + VariableData.toString() + " WHERE " + Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND ")), parameters(VariableData, ConditionsData));

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(null));
        });
    }

    /**
     * Set a new value in the field, determined by <i>VariableData</i>.
     * For selection – use <i>ConditionsData</i>.
     *
     * @param DB - <i>DB</i>, in the field which is necessary to set a new value.
     * @param VariablesData - array with data to determine a variable list, which value must be updated.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param CB - callback, which is run after successful setting a new values.
     */
    public void updateField(final String DB, final SQLUpdateVariableData[] VariablesData, final SQLConditionData[] ConditionsData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            super.update("UPDATE " + DB + " SET " + Arrays.stream(VariablesData).map(SQLUpdateVariableData::toString).collect(Collectors.joining(", ")) + " WHERE " + Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND ")), parameters(VariablesData, ConditionsData));

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(null));
        });
    }

// Query construction

    private String constructQuery(final String DB, final String Variable) {
        return "SELECT " + Variable + " FROM " + DB;
    }

    private String constructQuery(final String DB, final String Variable, final String Condition) {
        return "SELECT " + Variable + " FROM " + DB + " WHERE " + Condition;
    }

    private String constructJoiningQuery(final String DB_1, final String DB_2, final SQLJoiningConditionData JoiningConditionData, final String Variable) {
        return "SELECT " + Variable + " FROM " + DB_1 + " " + JoiningConditionData.getJoiningType().name() + " JOIN " + DB_2 + " ON " + JoiningConditionData.toString();
    }

    private String constructJoiningQuery(final String DB_1, final String DB_2, final SQLJoiningConditionData JoiningConditionData, final String Variable, final String Condition) {
        return "SELECT " + Variable + " FROM " + DB_1 + " " + JoiningConditionData.getJoiningType().name() + " JOIN " + DB_2 + " ON " + JoiningConditionData.toString() + " WHERE " + Condition;
    }

    private String addOrderToQuery(final String Query, final SQLOrderVariableData OrderVariableData) {
        return Query + " " + OrderVariableData.toString();
    }

    private String addGroupToQuery(final String Query, final SQLGroupVariableData GroupVariableData) {
        return Query + " " + GroupVariableData.toString();
    }

    private String addLimitToQuery(final String Query, final SQLLimitData LimitData) {
        return Query + " " + LimitData.toString();
    }

// Query parameters

    // The values of the data, in the order their placeholders stand in the statement.
    private static Object[] parameters(final Object... data) {
        List<Object> parameters = new ArrayList<>();

        for (final Object D : data) {
            for (final Object E : D instanceof Object[] ? (Object[]) D : new Object[] {D}) {
                parameters.addAll(E instanceof SQLUpdateVariableData ? ((SQLUpdateVariableData<?>) E).getParameters() : ((SQLConditionData<?>) E).getParameters());
            }
        }

        return parameters.toArray();
    }

// Query get result

    private Object getResultValue(final Pair<ResultSet, PreparedStatement> RSetQuery, final SQLQueryVariableData QVD) {
        // A failed query gives null, and its error is logged already.
        if (RSetQuery == null) return QVD.getResultSetDefaultFunction().getDefaultValue();

        try {
            if (!RSetQuery.getKey().next()) {
                RSetQuery.getValue().close();

                RSetQuery.getKey().close();

                return QVD.getResultSetDefaultFunction().getDefaultValue();
            }

            Object value = QVD.getResultSetFunction().getValue(RSetQuery.getKey(), super.getType());

            RSetQuery.getValue().close();

            RSetQuery.getKey().close();

            return value;
        } catch (final SQLException e) {
            e.printStackTrace();

            close(RSetQuery);

            return QVD.getResultSetDefaultFunction().getDefaultValue();
        }
    }

    private List<Object> getResultValues(final Pair<ResultSet, PreparedStatement> RSetQuery, final SQLQueryVariableData[] QVDs) {
        if (RSetQuery == null) return null;

        try {
            if (!RSetQuery.getKey().next()) {
                RSetQuery.getValue().close();

                RSetQuery.getKey().close();

                return null;
            }

            List<Object> result = Arrays.stream(QVDs).map(QVD -> {
                try {
                    return new SQLQueryResultValue<>(QVD.getResultSetFunction().getValue(RSetQuery.getKey(), super.getType()));
                } catch (final SQLException e) {
                    e.printStackTrace();

                    return QVD.getResultSetDefaultFunction().getDefaultValue();
                }
            }).collect(Collectors.toList());

            RSetQuery.getValue().close();

            RSetQuery.getKey().close();

            return result;
        } catch (final SQLException e) {
            e.printStackTrace();

            close(RSetQuery);

            return null;
        }
    }

    private List<List<Object>> getResultList(final Pair<ResultSet, PreparedStatement> RSetQuery, final SQLQueryVariableData[] QVDs) {
        if (RSetQuery == null) return null;

        try {
            List<List<Object>> RESULT = new ArrayList<>();

            while (RSetQuery.getKey().next()) {
                RESULT.add(Arrays.stream(QVDs).map(QVD -> {
                    try {
                        return new SQLQueryResultValue<>(QVD.getResultSetFunction().getValue(RSetQuery.getKey(), super.getType()));
                    } catch (final SQLException e) {
                        e.printStackTrace();

                        return QVD.getResultSetDefaultFunction().getDefaultValue();
                    }
                }).collect(Collectors.toList()));
            }

            RSetQuery.getValue().close();

            RSetQuery.getKey().close();

            return RESULT;
        } catch (final SQLException e) {
            e.printStackTrace();

            close(RSetQuery);

            return null;
        }
    }

    // Closing the statement closes its result set too; an error here leaves nothing more to do.
    private void close(final Pair<ResultSet, PreparedStatement> RSetQuery) {
        try {
            RSetQuery.getValue().close();
        } catch (final SQLException ignored) {}
    }

// Query with primitive value

    /**
     * Get the first result by <i>VariableData</i> from the selected <i>DB</i>.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariableData - data that determines the value to get.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withPrimitiveValue(final String DB, final SQLQueryVariableData VariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final Object RESULT = getResultValue(super.query(constructQuery(DB, VariableData.getVariable())), VariableData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }


    /**
     * Get the first result by <i>VariableData</i> from the selected <i>DB</i>.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariableData - data that determines the value to get.
     * @param GroupVariableData - data to group result.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withPrimitiveValue(final String DB, final SQLQueryVariableData VariableData, final SQLGroupVariableData GroupVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final Object RESULT = getResultValue(super.query(addGroupToQuery(constructQuery(DB, VariableData.getVariable()), GroupVariableData)), VariableData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }


    /**
     * Get the first result by <i>VariableData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionData</i>.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariableData - data that determines the value to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withPrimitiveValue(final String DB, final SQLQueryVariableData VariableData, final SQLConditionData ConditionData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final Object RESULT = getResultValue(super.query(constructQuery(DB, VariableData.getVariable(), ConditionData.toString()), parameters(ConditionData)), VariableData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get the first result by <i>VariableData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionData</i>.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariableData - data that determines the value to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withPrimitiveValue(final String DB, final SQLQueryVariableData VariableData, final SQLConditionData ConditionData, final SQLGroupVariableData GroupVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final Object RESULT = getResultValue(super.query(addGroupToQuery(constructQuery(DB, VariableData.getVariable(), ConditionData.toString()), GroupVariableData), parameters(ConditionData)), VariableData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get the first result by <i>VariableData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionsData</i>.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariableData - data that determines the value to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withPrimitiveValue(final String DB, final SQLQueryVariableData VariableData, final SQLConditionData[] ConditionsData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final Object RESULT = getResultValue(super.query(constructQuery(DB, VariableData.getVariable(), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), parameters(ConditionsData)), VariableData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get the first result by <i>VariableData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionsData</i>.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariableData - data that determines the value to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withPrimitiveValue(final String DB, final SQLQueryVariableData VariableData, final SQLConditionData[] ConditionsData, final SQLGroupVariableData GroupVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final Object RESULT = getResultValue(super.query(addGroupToQuery(constructQuery(DB, VariableData.getVariable(), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), GroupVariableData), parameters(ConditionsData)), VariableData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get the first result by <i>VariableData</i> from the selected <i>DB</i>.
     * Use <i>OrderVariableData</i> to set a order.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariableData - data that determines the value to get.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withPrimitiveValue(final String DB, final SQLQueryVariableData VariableData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final Object RESULT = getResultValue(super.query(addOrderToQuery(constructQuery(DB, VariableData.getVariable()), OrderVariableData)), VariableData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get the first result by <i>VariableData</i> from the selected <i>DB</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>GroupVariableData</i> to group result.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariableData - data that determines the value to get.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withPrimitiveValue(final String DB, final SQLQueryVariableData VariableData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final Object RESULT = getResultValue(super.query(addOrderToQuery(addGroupToQuery(constructQuery(DB, VariableData.getVariable()), GroupVariableData), OrderVariableData)), VariableData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get the first result by <i>VariableData</i> from the selected <i>DB</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariableData - data that determines the value to get.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withPrimitiveValue(final String DB, final SQLQueryVariableData VariableData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final Object RESULT = getResultValue(super.query(addLimitToQuery(addOrderToQuery(constructQuery(DB, VariableData.getVariable()), OrderVariableData), LimitData)), VariableData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get the first result by <i>VariableData</i> from the selected <i>DB</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariableData - data that determines the value to get.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withPrimitiveValue(final String DB, final SQLQueryVariableData VariableData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final Object RESULT = getResultValue(super.query(addLimitToQuery(addOrderToQuery(addGroupToQuery(constructQuery(DB, VariableData.getVariable()), GroupVariableData), OrderVariableData), LimitData)), VariableData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get the first result by <i>VariableData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariableData - data that determines the value to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withPrimitiveValue(final String DB, final SQLQueryVariableData VariableData, final SQLConditionData ConditionData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final Object RESULT = getResultValue(super.query(addOrderToQuery(constructQuery(DB, VariableData.getVariable(), ConditionData.toString()), OrderVariableData), parameters(ConditionData)), VariableData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get the first result by <i>VariableData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>GroupVariableData</i> to group result.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariableData - data that determines the value to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withPrimitiveValue(final String DB, final SQLQueryVariableData VariableData, final SQLConditionData ConditionData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final Object RESULT = getResultValue(super.query(addOrderToQuery(addGroupToQuery(constructQuery(DB, VariableData.getVariable(), ConditionData.toString()), GroupVariableData), OrderVariableData), parameters(ConditionData)), VariableData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get the first result by <i>VariableData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariableData - data that determines the value to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withPrimitiveValue(final String DB, final SQLQueryVariableData VariableData, final SQLConditionData ConditionData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final Object RESULT = getResultValue(super.query(addLimitToQuery(addOrderToQuery(constructQuery(DB, VariableData.getVariable(), ConditionData.toString()), OrderVariableData), LimitData), parameters(ConditionData)), VariableData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get the first result by <i>VariableData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariableData - data that determines the value to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withPrimitiveValue(final String DB, final SQLQueryVariableData VariableData, final SQLConditionData ConditionData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final Object RESULT = getResultValue(super.query(addLimitToQuery(addOrderToQuery(addGroupToQuery(constructQuery(DB, VariableData.getVariable(), ConditionData.toString()), GroupVariableData), OrderVariableData), LimitData), parameters(ConditionData)), VariableData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get the first result by <i>VariableData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionsData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariableData - data that determines the value to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withPrimitiveValue(final String DB, final SQLQueryVariableData VariableData, final SQLConditionData[] ConditionsData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final Object RESULT = getResultValue(super.query(addOrderToQuery(constructQuery(DB, VariableData.getVariable(), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), OrderVariableData), parameters(ConditionsData)), VariableData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get the first result by <i>VariableData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionsData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>GroupVariableData</i> to group result.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariableData - data that determines the value to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withPrimitiveValue(final String DB, final SQLQueryVariableData VariableData, final SQLConditionData[] ConditionsData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final Object RESULT = getResultValue(super.query(addOrderToQuery(addGroupToQuery(constructQuery(DB, VariableData.getVariable(), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), GroupVariableData), OrderVariableData), parameters(ConditionsData)), VariableData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get the first result by <i>VariableData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionsData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariableData - data that determines the value to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withPrimitiveValue(final String DB, final SQLQueryVariableData VariableData, final SQLConditionData[] ConditionsData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final Object RESULT = getResultValue(super.query(addLimitToQuery(addOrderToQuery(constructQuery(DB, VariableData.getVariable(), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), OrderVariableData), LimitData), parameters(ConditionsData)), VariableData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get the first result by <i>VariableData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionsData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariableData - data that determines the value to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withPrimitiveValue(final String DB, final SQLQueryVariableData VariableData, final SQLConditionData[] ConditionsData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final Object RESULT = getResultValue(super.query(addLimitToQuery(addOrderToQuery(addGroupToQuery(constructQuery(DB, VariableData.getVariable(), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), GroupVariableData), OrderVariableData), LimitData), parameters(ConditionsData)), VariableData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

// Query with values

    /**
     * Get values by <i>VariablesData</i> from the selected <i>DB</i>.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomValues(final String DB, final SQLQueryVariableData[] VariablesData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<Object> RESULT = getResultValues(super.query(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")))), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get values by <i>VariablesData</i> from the selected <i>DB</i>.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param GroupVariableData - data to group result.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomValues(final String DB, final SQLQueryVariableData[] VariablesData, final SQLGroupVariableData GroupVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<Object> RESULT = getResultValues(super.query(addGroupToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", "))), GroupVariableData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get values by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionData</i>.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomValues(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData ConditionData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<Object> RESULT = getResultValues(super.query(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), ConditionData.toString()), parameters(ConditionData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get values by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionData</i>.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomValues(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData ConditionData, final SQLGroupVariableData GroupVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<Object> RESULT = getResultValues(super.query(addGroupToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), ConditionData.toString()), GroupVariableData), parameters(ConditionData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get values by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionsData</i>.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomValues(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData[] ConditionsData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<Object> RESULT = getResultValues(super.query(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), parameters(ConditionsData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get values by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionsData</i>.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomValues(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData[] ConditionsData, final SQLGroupVariableData GroupVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<Object> RESULT = getResultValues(super.query(addGroupToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), GroupVariableData), parameters(ConditionsData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get values by <i>VariablesData</i> from the selected <i>DB</i>.
     * Use <i>OrderVariableData</i> to set a order.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomValues(final String DB, final SQLQueryVariableData[] VariablesData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<Object> RESULT = getResultValues(super.query(addOrderToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", "))), OrderVariableData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get values by <i>VariablesData</i> from the selected <i>DB</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>GroupVariableData</i> to group result.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomValues(final String DB, final SQLQueryVariableData[] VariablesData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<Object> RESULT = getResultValues(super.query(addOrderToQuery(addGroupToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", "))), GroupVariableData), OrderVariableData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get values by <i>VariablesData</i> from the selected <i>DB</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomValues(final String DB, final SQLQueryVariableData[] VariablesData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<Object> RESULT = getResultValues(super.query(addLimitToQuery(addOrderToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", "))), OrderVariableData), LimitData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get values by <i>VariablesData</i> from the selected <i>DB</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>GroupVariableData</i> to group result.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomValues(final String DB, final SQLQueryVariableData[] VariablesData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<Object> RESULT = getResultValues(super.query(addLimitToQuery(addOrderToQuery(addGroupToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", "))), GroupVariableData), OrderVariableData), LimitData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get values by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomValues(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData ConditionData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<Object> RESULT = getResultValues(super.query(addOrderToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), ConditionData.toString()), OrderVariableData), parameters(ConditionData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get values by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>GroupVariableData</i> to group result.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomValues(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData ConditionData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<Object> RESULT = getResultValues(super.query(addOrderToQuery(addGroupToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), ConditionData.toString()), GroupVariableData), OrderVariableData), parameters(ConditionData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get values by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomValues(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData ConditionData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<Object> RESULT = getResultValues(super.query(addLimitToQuery(addOrderToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), ConditionData.toString()), OrderVariableData), LimitData), parameters(ConditionData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get values by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>GroupVariableData</i> to group result.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomValues(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData ConditionData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<Object> RESULT = getResultValues(super.query(addLimitToQuery(addOrderToQuery(addGroupToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), ConditionData.toString()), GroupVariableData), OrderVariableData), LimitData), parameters(ConditionData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get values by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionsData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomValues(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData[] ConditionsData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<Object> RESULT = getResultValues(super.query(addOrderToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), OrderVariableData), parameters(ConditionsData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get values by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionsData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>GroupVariableData</i> to group result.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomValues(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData[] ConditionsData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<Object> RESULT = getResultValues(super.query(addOrderToQuery(addGroupToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), GroupVariableData), OrderVariableData), parameters(ConditionsData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get values by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionsData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomValues(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData[] ConditionsData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<Object> RESULT = getResultValues(super.query(addLimitToQuery(addOrderToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), OrderVariableData), LimitData), parameters(ConditionsData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get values by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionsData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>GroupVariableData</i> to group result.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomValues(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData[] ConditionsData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<Object> RESULT = getResultValues(super.query(addLimitToQuery(addOrderToQuery(addGroupToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), GroupVariableData), OrderVariableData), LimitData), parameters(ConditionsData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

// Query with list

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB</i>.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB, final SQLQueryVariableData[] VariablesData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final List<List<Object>> RESULT = getResultList(super.query(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")))), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB</i>.
     * Use <i>GroupVariableData</i> to group result.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param GroupVariableData - data to group result.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB, final SQLQueryVariableData[] VariablesData, final SQLGroupVariableData GroupVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final List<List<Object>> RESULT = getResultList(super.query(addGroupToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", "))), GroupVariableData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionData</i>.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData ConditionData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final List<List<Object>> RESULT = getResultList(super.query(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), ConditionData.toString()), parameters(ConditionData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionData</i>.
     * Use <i>GroupVariableData</i> to group result.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData ConditionData, final SQLGroupVariableData GroupVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final List<List<Object>> RESULT = getResultList(super.query(addGroupToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), ConditionData.toString()), GroupVariableData), parameters(ConditionData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionsData</i>.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData[] ConditionsData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final List<List<Object>> RESULT = getResultList(super.query(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), parameters(ConditionsData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionsData</i>.
     * Use <i>GroupVariableData</i> to group result.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData[] ConditionsData, final SQLGroupVariableData GroupVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final List<List<Object>> RESULT = getResultList(super.query(addGroupToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), GroupVariableData), parameters(ConditionsData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB</i>.
     * Use <i>OrderVariableData</i> to set a order.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB, final SQLQueryVariableData[] VariablesData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addOrderToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", "))), OrderVariableData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>GroupVariableData</i> to group result.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB, final SQLQueryVariableData[] VariablesData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addOrderToQuery(addGroupToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", "))), GroupVariableData), OrderVariableData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB, final SQLQueryVariableData[] VariablesData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addLimitToQuery(addOrderToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", "))), OrderVariableData), LimitData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>GroupVariableData</i> to group result.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB, final SQLQueryVariableData[] VariablesData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addLimitToQuery(addOrderToQuery(addGroupToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", "))), GroupVariableData), OrderVariableData), LimitData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData ConditionData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addOrderToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), ConditionData.toString()), OrderVariableData), parameters(ConditionData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>GroupVariableData</i> to group result.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData ConditionData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addOrderToQuery(addGroupToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), ConditionData.toString()), GroupVariableData), OrderVariableData), parameters(ConditionData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData ConditionData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addLimitToQuery(addOrderToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), ConditionData.toString()), OrderVariableData), LimitData), parameters(ConditionData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>GroupVariableData</i> to group result.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData ConditionData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addLimitToQuery(addOrderToQuery(addGroupToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), ConditionData.toString()), GroupVariableData), OrderVariableData), LimitData), parameters(ConditionData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionsData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData[] ConditionsData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addOrderToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), OrderVariableData), parameters(ConditionsData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionsData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>GroupVariableData</i> to group result.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData[] ConditionsData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addOrderToQuery(addGroupToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), GroupVariableData), OrderVariableData), parameters(ConditionsData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionsData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData[] ConditionsData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addLimitToQuery(addOrderToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), OrderVariableData), LimitData), parameters(ConditionsData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB</i>.
     * For selection – use <i>ConditionsData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>GroupVariableData</i> to group result.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB - <i>DB</i> for a query.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB, final SQLQueryVariableData[] VariablesData, final SQLConditionData[] ConditionsData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addLimitToQuery(addOrderToQuery(addGroupToQuery(constructQuery(DB, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), GroupVariableData), OrderVariableData), LimitData), parameters(ConditionsData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

// Query by Joining with with list

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB_1</i> and <i>DB_2</i>.
     * Use <i>JoiningConditionData</i> to JOIN <i>DB_1</i> with <i>DB_2</i>.
     *
     * @param DB_1 - first <i>DB</i> for a query.
     * @param DB_2 - second <i>DB</i> for a query.
     * @param JoiningConditionData - data to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * @param VariablesData - array with data that determines values to get.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB_1, final String DB_2, final SQLJoiningConditionData JoiningConditionData, final SQLQueryVariableData[] VariablesData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(constructJoiningQuery(DB_1, DB_2, JoiningConditionData, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")))), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB_1</i> and <i>DB_2</i>.
     * Use <i>JoiningConditionData</i> to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * Use <i>GroupVariableData</i> to group result.
     *
     * @param DB_1 - first <i>DB</i> for a query.
     * @param DB_2 - second <i>DB</i> for a query.
     * @param JoiningConditionData - data to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * @param VariablesData - array with data that determines values to get.
     * @param GroupVariableData - data to group result.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB_1, final String DB_2, final SQLJoiningConditionData JoiningConditionData, final SQLQueryVariableData[] VariablesData, final SQLGroupVariableData GroupVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addGroupToQuery(constructJoiningQuery(DB_1, DB_2, JoiningConditionData, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", "))), GroupVariableData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB_1</i> and <i>DB_2</i>.
     * Use <i>JoiningConditionData</i> to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * For selection – use <i>ConditionData</i>.
     *
     * @param DB_1 - first <i>DB</i> for a query.
     * @param DB_2 - second <i>DB</i> for a query.
     * @param JoiningConditionData - data to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB_1, final String DB_2, final SQLJoiningConditionData JoiningConditionData, final SQLQueryVariableData[] VariablesData, final SQLConditionData ConditionData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(constructJoiningQuery(DB_1, DB_2, JoiningConditionData, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), ConditionData.toString()), parameters(ConditionData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB_1</i> and <i>DB_2</i>.
     * Use <i>JoiningConditionData</i> to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * For selection – use <i>ConditionData</i>.
     * Use <i>GroupVariableData</i> to group result.
     *
     * @param DB_1 - first <i>DB</i> for a query.
     * @param DB_2 - second <i>DB</i> for a query.
     * @param JoiningConditionData - data to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB_1, final String DB_2, final SQLJoiningConditionData JoiningConditionData, final SQLQueryVariableData[] VariablesData, final SQLConditionData ConditionData, final SQLGroupVariableData GroupVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addGroupToQuery(constructJoiningQuery(DB_1, DB_2, JoiningConditionData, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), ConditionData.toString()), GroupVariableData), parameters(ConditionData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB_1</i> and <i>DB_2</i>.
     * Use <i>JoiningConditionData</i> to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * For selection – use <i>ConditionsData</i>.
     *
     * @param DB_1 - first <i>DB</i> for a query.
     * @param DB_2 - second <i>DB</i> for a query.
     * @param JoiningConditionData - data to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB_1, final String DB_2, final SQLJoiningConditionData JoiningConditionData, final SQLQueryVariableData[] VariablesData, final SQLConditionData[] ConditionsData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(constructJoiningQuery(DB_1, DB_2, JoiningConditionData, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), parameters(ConditionsData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB_1</i> and <i>DB_2</i>.
     * Use <i>JoiningConditionData</i> to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * For selection – use <i>ConditionsData</i>.
     * Use <i>GroupVariableData</i> to group result.
     *
     * @param DB_1 - first <i>DB</i> for a query.
     * @param DB_2 - second <i>DB</i> for a query.
     * @param JoiningConditionData - data to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB_1, final String DB_2, final SQLJoiningConditionData JoiningConditionData, final SQLQueryVariableData[] VariablesData, final SQLConditionData[] ConditionsData, final SQLGroupVariableData GroupVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addGroupToQuery(constructJoiningQuery(DB_1, DB_2, JoiningConditionData, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), GroupVariableData), parameters(ConditionsData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB_1</i> and <i>DB_2</i>.
     * Use <i>JoiningConditionData</i> to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * Use <i>OrderVariableData</i> to set a order.
     *
     * @param DB_1 - first <i>DB</i> for a query.
     * @param DB_2 - second <i>DB</i> for a query.
     * @param JoiningConditionData - data to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * @param VariablesData - array with data that determines values to get.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB_1, final String DB_2, final SQLJoiningConditionData JoiningConditionData, final SQLQueryVariableData[] VariablesData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final List<List<Object>> RESULT = getResultList(super.query(addOrderToQuery(constructJoiningQuery(DB_1, DB_2, JoiningConditionData, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", "))), OrderVariableData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB_1</i> and <i>DB_2</i>.
     * Use <i>JoiningConditionData</i> to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * Use <i>GroupVariableData</i> to group result.
     * Use <i>OrderVariableData</i> to set a order.
     *
     * @param DB_1 - first <i>DB</i> for a query.
     * @param DB_2 - second <i>DB</i> for a query.
     * @param JoiningConditionData - data to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * @param VariablesData - array with data that determines values to get.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB_1, final String DB_2, final SQLJoiningConditionData JoiningConditionData, final SQLQueryVariableData[] VariablesData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            final List<List<Object>> RESULT = getResultList(super.query(addOrderToQuery(addGroupToQuery(constructJoiningQuery(DB_1, DB_2, JoiningConditionData, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", "))), GroupVariableData), OrderVariableData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB_1</i> and <i>DB_2</i>.
     * Use <i>JoiningConditionData</i> to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB_1 - first <i>DB</i> for a query.
     * @param DB_2 - second <i>DB</i> for a query.
     * @param JoiningConditionData - data to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * @param VariablesData - array with data that determines values to get.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB_1, final String DB_2, final SQLJoiningConditionData JoiningConditionData, final SQLQueryVariableData[] VariablesData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addLimitToQuery(addOrderToQuery(constructJoiningQuery(DB_1, DB_2, JoiningConditionData, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", "))), OrderVariableData), LimitData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB_1</i> and <i>DB_2</i>.
     * Use <i>JoiningConditionData</i> to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * Use <i>GroupVariableData</i> to group result.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB_1 - first <i>DB</i> for a query.
     * @param DB_2 - second <i>DB</i> for a query.
     * @param JoiningConditionData - data to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * @param VariablesData - array with data that determines values to get.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB_1, final String DB_2, final SQLJoiningConditionData JoiningConditionData, final SQLQueryVariableData[] VariablesData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addLimitToQuery(addOrderToQuery(addGroupToQuery(constructJoiningQuery(DB_1, DB_2, JoiningConditionData, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", "))), GroupVariableData), OrderVariableData), LimitData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB_1</i> and <i>DB_2</i>.
     * Use <i>JoiningConditionData</i> to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * For selection – use <i>ConditionData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     *
     * @param DB_1 - first <i>DB</i> for a query.
     * @param DB_2 - second <i>DB</i> for a query.
     * @param JoiningConditionData - data to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB_1, final String DB_2, final SQLJoiningConditionData JoiningConditionData, final SQLQueryVariableData[] VariablesData, final SQLConditionData ConditionData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addOrderToQuery(constructJoiningQuery(DB_1, DB_2, JoiningConditionData, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), ConditionData.toString()), OrderVariableData), parameters(ConditionData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB_1</i> and <i>DB_2</i>.
     * Use <i>JoiningConditionData</i> to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * For selection – use <i>ConditionData</i>.
     * Use <i>GroupVariableData</i> to group result.
     * Use <i>OrderVariableData</i> to set a order.
     *
     * @param DB_1 - first <i>DB</i> for a query.
     * @param DB_2 - second <i>DB</i> for a query.
     * @param JoiningConditionData - data to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB_1, final String DB_2, final SQLJoiningConditionData JoiningConditionData, final SQLQueryVariableData[] VariablesData, final SQLConditionData ConditionData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addOrderToQuery(addGroupToQuery(constructJoiningQuery(DB_1, DB_2, JoiningConditionData, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), ConditionData.toString()), GroupVariableData), OrderVariableData), parameters(ConditionData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB_1</i> and <i>DB_2</i>.
     * Use <i>JoiningConditionData</i> to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * For selection – use <i>ConditionData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB_1 - first <i>DB</i> for a query.
     * @param DB_2 - second <i>DB</i> for a query.
     * @param JoiningConditionData - data to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB_1, final String DB_2, final SQLJoiningConditionData JoiningConditionData, final SQLQueryVariableData[] VariablesData, final SQLConditionData ConditionData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addLimitToQuery(addOrderToQuery(constructJoiningQuery(DB_1, DB_2, JoiningConditionData, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), ConditionData.toString()), OrderVariableData), LimitData), parameters(ConditionData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB_1</i> and <i>DB_2</i>.
     * Use <i>JoiningConditionData</i> to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * For selection – use <i>ConditionData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>GroupVariableData</i> to group result.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB_1 - first <i>DB</i> for a query.
     * @param DB_2 - second <i>DB</i> for a query.
     * @param JoiningConditionData - data to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionData - data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB_1, final String DB_2, final SQLJoiningConditionData JoiningConditionData, final SQLQueryVariableData[] VariablesData, final SQLConditionData ConditionData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addLimitToQuery(addOrderToQuery(addGroupToQuery(constructJoiningQuery(DB_1, DB_2, JoiningConditionData, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), ConditionData.toString()), GroupVariableData), OrderVariableData), LimitData), parameters(ConditionData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB_1</i> and <i>DB_2</i>.
     * Use <i>JoiningConditionData</i> to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * For selection – use <i>ConditionsData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     *
     * @param DB_1 - first <i>DB</i> for a query.
     * @param DB_2 - second <i>DB</i> for a query.
     * @param JoiningConditionData - data to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB_1, final String DB_2, final SQLJoiningConditionData JoiningConditionData, final SQLQueryVariableData[] VariablesData, final SQLConditionData[] ConditionsData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addOrderToQuery(constructJoiningQuery(DB_1, DB_2, JoiningConditionData, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), OrderVariableData), parameters(ConditionsData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB_1</i> and <i>DB_2</i>.
     * Use <i>JoiningConditionData</i> to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * For selection – use <i>ConditionsData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>GroupVariableData</i> to group result.
     *
     * @param DB_1 - first <i>DB</i> for a query.
     * @param DB_2 - second <i>DB</i> for a query.
     * @param JoiningConditionData - data to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB_1, final String DB_2, final SQLJoiningConditionData JoiningConditionData, final SQLQueryVariableData[] VariablesData, final SQLConditionData[] ConditionsData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addOrderToQuery(addGroupToQuery(constructJoiningQuery(DB_1, DB_2, JoiningConditionData, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), GroupVariableData), OrderVariableData), parameters(ConditionsData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB_1</i> and <i>DB_2</i>.
     * Use <i>JoiningConditionData</i> to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * For selection – use <i>ConditionsData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB_1 - first <i>DB</i> for a query.
     * @param DB_2 - second <i>DB</i> for a query.
     * @param JoiningConditionData - data to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB_1, final String DB_2, final SQLJoiningConditionData JoiningConditionData, final SQLQueryVariableData[] VariablesData, final SQLConditionData[] ConditionsData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addLimitToQuery(addOrderToQuery(constructJoiningQuery(DB_1, DB_2, JoiningConditionData, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), OrderVariableData), LimitData), parameters(ConditionsData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }

    /**
     * Get list by <i>VariablesData</i> from the selected <i>DB_1</i> and <i>DB_2</i>.
     * Use <i>JoiningConditionData</i> to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * For selection – use <i>ConditionsData</i>.
     * Use <i>OrderVariableData</i> to set a order.
     * Use <i>GroupVariableData</i> to group result.
     * Use <i>LimitData</i> to set number of rows to get.
     *
     * @param DB_1 - first <i>DB</i> for a query.
     * @param DB_2 - second <i>DB</i> for a query.
     * @param JoiningConditionData - data to JOIN <i>DB_1</i> with <i>DB_2</i>.
     * @param VariablesData - array with data that determines values to get.
     * @param ConditionsData - array with data to create a WHERE clause.
     * @param GroupVariableData - data to group result.
     * @param OrderVariableData - data to set a ORDER BY and an order type.
     * @param LimitData - data to set a LIMIT.
     * @param CB - callback, which is run after successful result getting.
     */
    public void withCustomList(final String DB_1, final String DB_2, final SQLJoiningConditionData JoiningConditionData, final SQLQueryVariableData[] VariablesData, final SQLConditionData[] ConditionsData, final SQLGroupVariableData GroupVariableData, final SQLOrderVariableData OrderVariableData, final SQLLimitData LimitData, final Callback CB) {
        PLUGIN_INSTANCE.getServer().getScheduler().runTaskAsynchronously(PLUGIN_INSTANCE, () -> {
            List<List<Object>> RESULT = getResultList(super.query(addLimitToQuery(addOrderToQuery(addGroupToQuery(constructJoiningQuery(DB_1, DB_2, JoiningConditionData, Arrays.stream(VariablesData).map(SQLQueryVariableData::getVariable).collect(Collectors.joining(", ")), Arrays.stream(ConditionsData).map(SQLConditionData::toString).collect(Collectors.joining(" AND "))), GroupVariableData), OrderVariableData), LimitData), parameters(ConditionsData)), VariablesData);

            PLUGIN_INSTANCE.getServer().getScheduler().runTask(PLUGIN_INSTANCE, () -> CB.onSuccess(RESULT));
        });
    }
}
