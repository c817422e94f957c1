/*
 * Wires the app's Room database by naming the five tables for clearing and change tracking,
 * reporting that no auto-migrations or type converters are needed, and handing out one DAO per
 * table. Each DAO accessor reads a Kotlin lazy field, so the DAO is built on first use and that
 * same instance is returned afterwards. The static factory methods instead construct a new DAO
 * bound to the given database on every call. The table list in clearAllTables must stay in step
 * with the one given to the invalidation tracker.
 */
package io.prilerel.core.storage.db;

import io.prilerel.core.storage.db.dao.ContactMapDao;
import io.prilerel.core.storage.db.dao.ContactMapDao_Impl;
import io.prilerel.core.storage.db.dao.GroupMapDao;
import io.prilerel.core.storage.db.dao.GroupMapDao_Impl;
import io.prilerel.core.storage.db.dao.OutboxDao;
import io.prilerel.core.storage.db.dao.OutboxDao_Impl;
import io.prilerel.core.storage.db.dao.ProtonAdjustmentDao;
import io.prilerel.core.storage.db.dao.ProtonAdjustmentDao_Impl;
import io.prilerel.core.storage.db.dao.SyncStateDao;
import io.prilerel.core.storage.db.dao.SyncStateDao_Impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import unnamed.LazyFactory;
import kotlin.Lazy;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.RoomOpenDelegate;
import unnamed.OpenHelperDelegateImpl;
import androidx.room.migration.Migration;
import androidx.room.InvalidationTracker;
import kotlin.LazyKt;

/**
 * Room 生成的数据库实现，延迟装配 5 个 DAO 实例。
 */
public final class PrilerelDatabase_Impl extends PrilerelDatabase {
    @Override
    public void clearAllTables() {
        // Empties all five tables in one call. The false flag is Room's hasForeignKeys argument,
        // so no foreign-key switching is done while deleting. A new table has to be added here and
        // in the tracker below together.
        performClear(false, "contact_map", "group_map", "sync_state", "outbox", "proton_adjustment");
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps stay empty because no table has a shadow table and no view is tracked, so only
        // the five listed tables trigger invalidation for observers.
        LinkedHashMap _shadowTablesMap = new LinkedHashMap();
        LinkedHashMap _viewTables = new LinkedHashMap();
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "contact_map", "group_map", "sync_state", "outbox", "proton_adjustment");
    }

    @Override
    public RoomOpenDelegate createOpenDelegate() {
        // Returns a new OpenHelperDelegateImpl wrapping this database on each call.
        final RoomOpenDelegate _openDelegate = new OpenHelperDelegateImpl(this);
        return _openDelegate;
    }

    @Override
    public List<Migration> createAutoMigrations(
        Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so the list is empty whatever specs are passed in.
        final List<Migration> _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        // The set is empty, so no AutoMigrationSpec has to be supplied when the database is built.
        final Set<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecs = new LinkedHashSet<>();
        return _autoMigrationSpecs;
    }

    @Override
    public Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        // Every DAO maps to an empty list, meaning none of them needs a type converter. A new DAO
        // needs its own entry here.
        final Map _typeConvertersMap = new LinkedHashMap<>();
        _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(ContactMapDao.class), CollectionsKt.emptyList());
        _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(GroupMapDao.class), CollectionsKt.emptyList());
        _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(SyncStateDao.class), CollectionsKt.emptyList());
        _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(OutboxDao.class), CollectionsKt.emptyList());
        _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(ProtonAdjustmentDao.class), CollectionsKt.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Kotlin's lazy(initializer) is synchronized by default, so concurrent first calls to
     * contactMapDao still build one instance. Passing this during field initialization does no
     * harm because lazy defers the factory until getValue.
     */
    private final Lazy _contactMapDao = LazyKt.lazy(new LazyFactory(this, (byte) 0));

    private final Lazy _groupMapDao = LazyKt.lazy(new LazyFactory(this, (byte) 1));

    private final Lazy _syncStateDao = LazyKt.lazy(new LazyFactory(this, (byte) 2));

    private final Lazy _outboxDao = LazyKt.lazy(new LazyFactory(this, (byte) 3));

    private final Lazy _protonAdjustmentDao = LazyKt.lazy(new LazyFactory(this, (byte) 4));

    @Override
    public ContactMapDao contactMapDao() {
        return (ContactMapDao) _contactMapDao.getValue();
    }

    @Override
    public GroupMapDao groupMapDao() {
        return (GroupMapDao) _groupMapDao.getValue();
    }

    @Override
    public SyncStateDao syncStateDao() {
        return (SyncStateDao) _syncStateDao.getValue();
    }

    @Override
    public OutboxDao outboxDao() {
        return (OutboxDao) _outboxDao.getValue();
    }

    @Override
    public ProtonAdjustmentDao protonAdjustmentDao() {
        return (ProtonAdjustmentDao) _protonAdjustmentDao.getValue();
    }

    private static final ContactMapDao_Impl newContactMapDao(final PrilerelDatabase_Impl database) {
        // These are plain constructors. Unlike the accessors above, each call yields a new DAO
        // bound to the database argument.
        return new ContactMapDao_Impl(database);
    }

    private static final GroupMapDao_Impl newGroupMapDao(final PrilerelDatabase_Impl database) {
        return new GroupMapDao_Impl(database);
    }

    private static final SyncStateDao_Impl newSyncStateDao(final PrilerelDatabase_Impl database) {
        return new SyncStateDao_Impl(database);
    }

    private static final OutboxDao_Impl newOutboxDao(final PrilerelDatabase_Impl database) {
        return new OutboxDao_Impl(database);
    }

    private static final ProtonAdjustmentDao_Impl newProtonAdjustmentDao(final PrilerelDatabase_Impl database) {
        return new ProtonAdjustmentDao_Impl(database);
    }

    /** Lambda 字段初始化器入口。 */
    public static ContactMapDao_Impl createContactMapDao(PrilerelDatabase_Impl database) {
        return newContactMapDao(database);
    }

    public static GroupMapDao_Impl createGroupMapDao(PrilerelDatabase_Impl database) {
        return newGroupMapDao(database);
    }

    public static SyncStateDao_Impl createSyncStateDao(PrilerelDatabase_Impl database) {
        return newSyncStateDao(database);
    }

    public static OutboxDao_Impl createOutboxDao(PrilerelDatabase_Impl database) {
        return newOutboxDao(database);
    }

    public static ProtonAdjustmentDao_Impl createProtonAdjustmentDao(PrilerelDatabase_Impl database) {
        return newProtonAdjustmentDao(database);
    }
}
