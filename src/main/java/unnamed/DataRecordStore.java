/*
 * Binds TypedStore to DataRecord without adding any members.
 */
package unnamed;

public final class DataRecordStore extends TypedStore<DataRecord> {}
