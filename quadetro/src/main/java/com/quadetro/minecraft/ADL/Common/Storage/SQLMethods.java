package com.quadetro.minecraft.ADL.Common.Storage;

import com.quadetro.minecraft.ADL.Common.Storage.Data.Query.SQLQueryVariableData;
import com.quadetro.minecraft.ADL.Common.Storage.Data.SQLConditionData;
import com.quadetro.minecraft.ADL.Common.Storage.Data.SQLGroupVariableData;
import com.quadetro.minecraft.ADL.Common.Storage.Data.SQLLimitData;
import com.quadetro.minecraft.ADL.Common.Storage.Data.SQLOrderVariableData;
import com.quadetro.minecraft.ADL.Common.Storage.Data.Update.SQLUpdateVariableData;

/**
 * The {@code SQLMethods} interface defines a wide range of methods for interacting with an SQL database.
 * These methods support various operations, including record deletion, field updates, and various data retrieval
 * techniques using conditions, sorting, grouping, and limiting the result set.
 * <p>
 * The methods in this interface allow for the following operations:
 * <ul>
 *     <li>Delete records based on specific conditions.</li>
 *     <li>Update fields with specific values in a table.</li>
 *     <li>Retrieve data based on various conditions, sorting orders, grouping, and result limits.</li>
 * </ul>
 */
public interface SQLMethods {

    // Deleting methods

    /**
     * Deletes records from the specified table based on a single condition.
     *
     * @param table the name of the table
     * @param condition the condition for deleting records
     * @param callback callback for the operation result
     */
    void deleteRecord(String table, SQLConditionData<?> condition, Callback<?> callback);

    /**
     * Deletes records from the specified table based on multiple conditions.
     *
     * @param table the name of the table
     * @param conditions an array of conditions for deleting records
     * @param callback callback for the operation result
     */
    void deleteRecord(String table, SQLConditionData<?>[] conditions, Callback<?> callback);

    // Updating methods

    /**
     * Updates a field in the specified table with the given value.
     *
     * @param table the name of the table
     * @param update the update data
     * @param callback callback for the operation result
     */
    void updateField(String table, SQLUpdateVariableData<?> update, Callback<?> callback);

    /**
     * Updates multiple fields in the specified table with the given values.
     *
     * @param table the name of the table
     * @param updates an array of update data
     * @param callback callback for the operation result
     */
    void updateField(String table, SQLUpdateVariableData<?>[] updates, Callback<?> callback);

    /**
     * Updates a field in the specified table with the given value, based on a condition.
     *
     * @param table the name of the table
     * @param update the update data
     * @param condition the condition for updating records
     * @param callback callback for the operation result
     */
    void updateField(String table, SQLUpdateVariableData<?> update, SQLConditionData<?> condition, Callback<?> callback);

    /**
     * Updates multiple fields in the specified table with the given values, based on a condition.
     *
     * @param table the name of the table
     * @param updates an array of update data
     * @param condition the condition for updating records
     * @param callback callback for the operation result
     */
    void updateField(String table, SQLUpdateVariableData<?>[] updates, SQLConditionData<?> condition, Callback<?> callback);

    /**
     * Updates a field in the specified table with the given value, based on multiple conditions.
     *
     * @param table the name of the table
     * @param update the update data
     * @param conditions an array of conditions for updating records
     * @param callback callback for the operation result
     */
    void updateField(String table, SQLUpdateVariableData<?> update, SQLConditionData<?>[] conditions, Callback<?> callback);

    /**
     * Updates multiple fields in the specified table with the given values, based on multiple conditions.
     *
     * @param table the name of the table
     * @param updates an array of update data
     * @param conditions an array of conditions for updating records
     * @param callback callback for the operation result
     */
    void updateField(String table, SQLUpdateVariableData<?>[] updates, SQLConditionData<?>[] conditions, Callback<?> callback);

    // Getting methods

    /**
     * Retrieves data with a primitive value based on a query variable.
     *
     * @param table the name of the table
     * @param queryVariable the query variable data
     * @param callback callback for the operation result
     */
    void withPrimitiveValue(String table, SQLQueryVariableData queryVariable, Callback<?> callback);

    /**
     * Retrieves data with a primitive value based on a query variable and group variable.
     *
     * @param table the name of the table
     * @param queryVariable the query variable data
     * @param group the group variable data
     * @param callback callback for the operation result
     */
    void withPrimitiveValue(String table, SQLQueryVariableData queryVariable, SQLGroupVariableData group, Callback<?> callback);

    /**
     * Retrieves data with a primitive value based on a query variable and a condition.
     *
     * @param table the name of the table
     * @param queryVariable the query variable data
     * @param condition the condition data
     * @param callback callback for the operation result
     */
    void withPrimitiveValue(String table, SQLQueryVariableData queryVariable, SQLConditionData<?> condition, Callback<?> callback);

    /**
     * Retrieves data with a primitive value based on a query variable, condition, and group variable.
     *
     * @param table the name of the table
     * @param queryVariable the query variable data
     * @param condition the condition data
     * @param group the group variable data
     * @param callback callback for the operation result
     */
    void withPrimitiveValue(String table, SQLQueryVariableData queryVariable, SQLConditionData<?> condition, SQLGroupVariableData group, Callback<?> callback);

    /**
     * Retrieves data with a primitive value based on a query variable and multiple conditions.
     *
     * @param table the name of the table
     * @param queryVariable the query variable data
     * @param conditions an array of conditions
     * @param callback callback for the operation result
     */
    void withPrimitiveValue(String table, SQLQueryVariableData queryVariable, SQLConditionData<?>[] conditions, Callback<?> callback);

    /**
     * Retrieves data with a primitive value based on a query variable, multiple conditions, and group variable.
     *
     * @param table the name of the table
     * @param queryVariable the query variable data
     * @param conditions an array of conditions
     * @param group the group variable data
     * @param callback callback for the operation result
     */
    void withPrimitiveValue(String table, SQLQueryVariableData queryVariable, SQLConditionData<?>[] conditions, SQLGroupVariableData group, Callback<?> callback);

    /**
     * Retrieves data with a primitive value based on a query variable and order variable.
     *
     * @param table the name of the table
     * @param queryVariable the query variable data
     * @param order the order variable data
     * @param callback callback for the operation result
     */
    void withPrimitiveValue(String table, SQLQueryVariableData queryVariable, SQLOrderVariableData order, Callback<?> callback);

    /**
     * Callback<?> is a wildcard, so an implementation can pass only null to onSuccess unless it
     * casts. The result type is therefore not checked at compile time on either side. In every
     * overload that takes both, the group argument comes before the order argument.
     */
    void withPrimitiveValue(String table, SQLQueryVariableData queryVariable, SQLGroupVariableData group, SQLOrderVariableData order, Callback<?> callback);

    /**
     * A limit is only ever accepted together with an order argument. No overload in this interface
     * takes a limit without one, so every limited result has an explicit ordering.
     */
    void withPrimitiveValue(String table, SQLQueryVariableData queryVariable, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    /**
     * This is the full sequence for the forms without a condition: group, then order, then limit.
     * New overloads should keep this order, or two of them could become indistinguishable for a
     * null argument.
     */
    void withPrimitiveValue(String table, SQLQueryVariableData queryVariable, SQLGroupVariableData group, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    /**
     * From here the same group, order and limit combinations repeat, with a single condition
     * placed directly after the query variable.
     */
    void withPrimitiveValue(String table, SQLQueryVariableData queryVariable, SQLConditionData<?> condition, SQLOrderVariableData order, Callback<?> callback);

    void withPrimitiveValue(String table, SQLQueryVariableData queryVariable, SQLConditionData<?> condition, SQLGroupVariableData group, SQLOrderVariableData order, Callback<?> callback);

    void withPrimitiveValue(String table, SQLQueryVariableData queryVariable, SQLConditionData<?> condition, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    /**
     * The fullest single-condition form: condition, group, order, limit. Any argument may be left
     * out here except that limit still needs order.
     */
    void withPrimitiveValue(String table, SQLQueryVariableData queryVariable, SQLConditionData<?> condition, SQLGroupVariableData group, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    /**
     * These array-of-conditions forms mirror the single-condition ones one for one. Only the
     * static type of the third argument picks the overload. A bare null there matches the single
     * condition, the condition array and the group variant alike, which is a compile-time
     * ambiguity unless the null is cast.
     */
    void withPrimitiveValue(String table, SQLQueryVariableData queryVariable, SQLConditionData<?>[] conditions, SQLOrderVariableData order, Callback<?> callback);

    void withPrimitiveValue(String table, SQLQueryVariableData queryVariable, SQLConditionData<?>[] conditions, SQLGroupVariableData group, SQLOrderVariableData order, Callback<?> callback);

    void withPrimitiveValue(String table, SQLQueryVariableData queryVariable, SQLConditionData<?>[] conditions, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    /**
     * The fullest form of withPrimitiveValue. Every shorter overload above is this parameter list
     * with some optional arguments dropped, keeping the same relative order.
     */
    void withPrimitiveValue(String table, SQLQueryVariableData queryVariable, SQLConditionData<?>[] conditions, SQLGroupVariableData group, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    /**
     * Retrieves data with custom values based on multiple query variables.
     *
     * @param table the name of the table
     * @param queryVariables an array of query variable data
     * @param callback callback for the operation result
     */
    void withCustomValues(String table, SQLQueryVariableData[] queryVariables, Callback<?> callback);

    /**
     * withCustomValues takes an array of query variables instead of one. Apart from that it
     * repeats the withPrimitiveValue set exactly, so each overload has a counterpart there with
     * the same optional arguments.
     */
    void withCustomValues(String table, SQLQueryVariableData[] queryVariables, SQLGroupVariableData group, Callback<?> callback);

    void withCustomValues(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?> condition, Callback<?> callback);

    void withCustomValues(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?> condition, SQLGroupVariableData group, Callback<?> callback);

    /**
     * A condition array picks this overload over the single-condition one above. An empty array is
     * still a distinct overload from the form with no condition.
     */
    void withCustomValues(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?>[] conditions, Callback<?> callback);

    void withCustomValues(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?>[] conditions, SQLGroupVariableData group, Callback<?> callback);

    void withCustomValues(String table, SQLQueryVariableData[] queryVariables, SQLOrderVariableData order, Callback<?> callback);

    void withCustomValues(String table, SQLQueryVariableData[] queryVariables, SQLGroupVariableData group, SQLOrderVariableData order, Callback<?> callback);

    /**
     * As in the other families, a limit appears only after an order argument.
     */
    void withCustomValues(String table, SQLQueryVariableData[] queryVariables, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    void withCustomValues(String table, SQLQueryVariableData[] queryVariables, SQLGroupVariableData group, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    void withCustomValues(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?> condition, SQLOrderVariableData order, Callback<?> callback);

    void withCustomValues(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?> condition, SQLGroupVariableData group, SQLOrderVariableData order, Callback<?> callback);

    void withCustomValues(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?> condition, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    void withCustomValues(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?> condition, SQLGroupVariableData group, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    void withCustomValues(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?>[] conditions, SQLOrderVariableData order, Callback<?> callback);

    void withCustomValues(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?>[] conditions, SQLGroupVariableData group, SQLOrderVariableData order, Callback<?> callback);

    void withCustomValues(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?>[] conditions, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    /**
     * The fullest withCustomValues form. The same six-parameter shape is repeated by
     * withCustomList with and without an entry key.
     */
    void withCustomValues(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?>[] conditions, SQLGroupVariableData group, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    /**
     * Retrieves a list of custom values based on multiple query variables.
     *
     * @param table the name of the table
     * @param queryVariables an array of query variable data
     * @param callback callback for the operation result
     */
    void withCustomList(String table, SQLQueryVariableData[] queryVariables, Callback<?> callback);

    /**
     * These parameter lists are identical to the withCustomValues overloads. Only the method name
     * decides which of the two families is called.
     */
    void withCustomList(String table, SQLQueryVariableData[] queryVariables, SQLGroupVariableData group, Callback<?> callback);

    void withCustomList(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?> condition, Callback<?> callback);

    void withCustomList(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?> condition, SQLGroupVariableData group, Callback<?> callback);

    /**
     * This is the condition-array counterpart of the overload two above. The same null-argument
     * ambiguity applies here.
     */
    void withCustomList(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?>[] conditions, Callback<?> callback);

    void withCustomList(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?>[] conditions, SQLGroupVariableData group, Callback<?> callback);

    void withCustomList(String table, SQLQueryVariableData[] queryVariables, SQLOrderVariableData order, Callback<?> callback);

    void withCustomList(String table, SQLQueryVariableData[] queryVariables, SQLGroupVariableData group, SQLOrderVariableData order, Callback<?> callback);

    /**
     * The limit again requires an order argument to go with it.
     */
    void withCustomList(String table, SQLQueryVariableData[] queryVariables, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    void withCustomList(String table, SQLQueryVariableData[] queryVariables, SQLGroupVariableData group, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    void withCustomList(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?> condition, SQLOrderVariableData order, Callback<?> callback);

    void withCustomList(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?> condition, SQLGroupVariableData group, SQLOrderVariableData order, Callback<?> callback);

    void withCustomList(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?> condition, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    void withCustomList(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?> condition, SQLGroupVariableData group, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    void withCustomList(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?>[] conditions, SQLOrderVariableData order, Callback<?> callback);

    void withCustomList(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?>[] conditions, SQLGroupVariableData group, SQLOrderVariableData order, Callback<?> callback);

    void withCustomList(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?>[] conditions, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    /**
     * The fullest withCustomList form without an entry key.
     */
    void withCustomList(String table, SQLQueryVariableData[] queryVariables, SQLConditionData<?>[] conditions, SQLGroupVariableData group, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    /**
     * Retrieves a list of custom values based on multiple query variables with a custom entry key.
     *
     * @param table the name of the table
     * @param entryKey the entry key for the list
     * @param queryVariables an array of query variable data
     * @param callback callback for the operation result
     */
    void withCustomList(String table, String entryKey, SQLQueryVariableData[] queryVariables, Callback<?> callback);

    /**
     * The table and the entry key are both String and sit next to each other. Swapping them still
     * compiles, so the compiler gives no help at call sites. The entry key always comes before the
     * query variables, and the rest of the parameter list matches the withCustomList overloads
     * above one for one.
     */
    void withCustomList(String table, String entryKey, SQLQueryVariableData[] queryVariables, SQLGroupVariableData group, Callback<?> callback);

    void withCustomList(String table, String entryKey, SQLQueryVariableData[] queryVariables, SQLConditionData<?> condition, Callback<?> callback);

    void withCustomList(String table, String entryKey, SQLQueryVariableData[] queryVariables, SQLConditionData<?> condition, SQLGroupVariableData group, Callback<?> callback);

    /**
     * Condition-array counterpart of the entry-key overload two above.
     */
    void withCustomList(String table, String entryKey, SQLQueryVariableData[] queryVariables, SQLConditionData<?>[] conditions, Callback<?> callback);

    void withCustomList(String table, String entryKey, SQLQueryVariableData[] queryVariables, SQLConditionData<?>[] conditions, SQLGroupVariableData group, Callback<?> callback);

    void withCustomList(String table, String entryKey, SQLQueryVariableData[] queryVariables, SQLOrderVariableData order, Callback<?> callback);

    void withCustomList(String table, String entryKey, SQLQueryVariableData[] queryVariables, SQLGroupVariableData group, SQLOrderVariableData order, Callback<?> callback);

    /**
     * As everywhere else, a limit is never taken without an order.
     */
    void withCustomList(String table, String entryKey, SQLQueryVariableData[] queryVariables, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    void withCustomList(String table, String entryKey, SQLQueryVariableData[] queryVariables, SQLGroupVariableData group, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    void withCustomList(String table, String entryKey, SQLQueryVariableData[] queryVariables, SQLConditionData<?> condition, SQLOrderVariableData order, Callback<?> callback);

    void withCustomList(String table, String entryKey, SQLQueryVariableData[] queryVariables, SQLConditionData<?> condition, SQLGroupVariableData group, SQLOrderVariableData order, Callback<?> callback);

    void withCustomList(String table, String entryKey, SQLQueryVariableData[] queryVariables, SQLConditionData<?> condition, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    void withCustomList(String table, String entryKey, SQLQueryVariableData[] queryVariables, SQLConditionData<?> condition, SQLGroupVariableData group, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    void withCustomList(String table, String entryKey, SQLQueryVariableData[] queryVariables, SQLConditionData<?>[] conditions, SQLOrderVariableData order, Callback<?> callback);

    void withCustomList(String table, String entryKey, SQLQueryVariableData[] queryVariables, SQLConditionData<?>[] conditions, SQLGroupVariableData group, SQLOrderVariableData order, Callback<?> callback);

    void withCustomList(String table, String entryKey, SQLQueryVariableData[] queryVariables, SQLConditionData<?>[] conditions, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    /**
     * The fullest entry-key form: entry key, query variables, conditions, group, order, limit.
     */
    void withCustomList(String table, String entryKey, SQLQueryVariableData[] queryVariables, SQLConditionData<?>[] conditions, SQLGroupVariableData group, SQLOrderVariableData order, SQLLimitData limit, Callback<?> callback);

    // Utils methods

    void close();
}
