package com.elsalin.kickcity.base.persistence;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Completable;
import rx.Single;
import rx.functions.Func1;

import solid.collections.SolidList;
import solid.collectors.ToSolidList;

/**
 * Keeps a local table in step with data fetched from the network, matching rows by a caller-chosen
 * key rather than by id.
 */
public class PersistenceUtils {

    /**
     * Синхронизировать данные в БД и скаченные данные из сети
     * Если заинтересованыте в актуальности данных необходимо обновлять связи в БД,
     * можно использовать флаг shouldUpdate для этих целей.
     *
     * @param database        ссылка на БД для проведения операции
     * @param stored          Коллекция данных из БД (важно, что бы в ней были обозначены id)
     * @param downloaded      Коллекция загруженных данных
     * @param discriminator   обозначает то, как сравнивать объекты
     * @param shouldUpdate    надо ли обновить, обозначаеный объект в бд
     * @param <T>             свойства
     * @param <S>             то как сравниваются данные.
     * @return результат синхронизации
     */
    public static <T extends PersistentEntity, S> Completable synchronizeDB(
            StorIOSQLite database,
            SolidList<T> stored,
            SolidList<T> downloaded,
            Func1<T, S> discriminator,
            Func1<T, Boolean> shouldUpdate
    ) {

        // If two objects in one list share a discriminator key, the last one wins and the earlier
        // one drops out of the comparison.
        final Map<S, T> storedObjects = new HashMap<>();
        final Map<S, T> downloadedObjects = new HashMap<>();

        for (T s: stored) {
            storedObjects.put(discriminator.call(s), s);
        }

        for (T d: downloaded) {
            downloadedObjects.put(discriminator.call(d), d);
        }

        // Старые объекты, которых нет новых
        List<T> forDeletion= stored
                .filter(obj -> !downloadedObjects.containsKey(discriminator.call(obj)))
                .collect(ToSolidList.toSolidList());

        // Новые объекты, которых нет в БД
        List<T> forSave = downloaded
                .filter(obj -> !storedObjects.containsKey(discriminator.call(obj)))
                .collect(ToSolidList.toSolidList());

        // Объекты, которые нуждаются в обновлении
        List<T> forUpdate = stored
                .filter(obj -> {
                    // A stored object counts as changed only when a downloaded match exists and
                    // equals() differs. The entity equals() methods ignore id, so an id mismatch
                    // alone never triggers an update.
                    boolean hasSuchObject = downloadedObjects.get(discriminator.call(obj)) != null;
                    boolean notEquals     = !obj.equals(downloadedObjects.get(discriminator.call(obj)));
                    return hasSuchObject && notEquals && shouldUpdate.call(obj);
                })
                // Мараем их id от БД, чтобы обновление произошло
                .map(dirtyObject -> {
                    T dirtySourceObject = downloadedObjects.get(discriminator.call(dirtyObject));
                    // This mutates the downloaded object. It takes the stored row's id so the put
                    // resolver's "_id = ?" update hits the existing row instead of inserting a
                    // duplicate.
                    dirtySourceObject.setId(dirtyObject.getId());
                    return dirtySourceObject;
                })
                .collect(ToSolidList.toSolidList());


        Completable deleteFromDBCompletable = database.delete().objects(forDeletion).prepare().asRxCompletable();
        Completable updateInDBCompletable = database.put().objects(forUpdate).prepare().asRxCompletable();
        Completable insertToDBCompletable = database.put().objects(forSave).prepare().asRxCompletable();

        // Deletes, updates and inserts run strictly in this order, each after the previous
        // completes. An error in one skips the rest.
        return deleteFromDBCompletable
                .andThen(updateInDBCompletable)
                .andThen(insertToDBCompletable);
    }

    /**
     * Сливает необходимые данные от спикера и из бд.
     * Их этого составляет новую коллекцию
     * @param downloader  загрузчик данных из сети
     * @param loader      загрузчик данных из бд
     * @param discriminator   обозначает то, как сравнивать объекты
     */
    public static <T extends PersistentEntity> Single<SolidList<T>> getObjects (
            Single<SolidList<T>> downloader,
            Single<SolidList<T>> loader,
            StorIOSQLite database,
            Func1<T, ?> discriminator,
            Func1<T, Boolean> shouldUpdate
    ) {
        // The loader is subscribed twice: once to diff against the download, once to return the
        // table after syncing. Any error, from the network or from syncing, falls back to whatever
        // the table holds.
        return downloader.flatMap(
                loadedElements -> loader.flatMapCompletable(storedEventsList ->
                        synchronizeDB(database,
                                storedEventsList,
                                loadedElements,
                                discriminator,
                                shouldUpdate))
                .andThen(loader))
                .onErrorResumeNext(loader);
    }
}
