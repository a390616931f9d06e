/*
 * A Set stored in an ArrayMap that maps each element to itself, so membership, removal, iteration
 * and size all come from the map's keys. add and remove check containsKey first to report whether
 * the set changed, and addAll from another instance merges the two maps with one putAll.
 */
package com.google.android.gms.common.util;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

public class zza<E> extends AbstractSet<E> {
    private final ArrayMap<E, E> zzaHS;

    public zza() {
        this.zzaHS = new ArrayMap<>();
    }

    public zza(int initialCapacity) {
        this.zzaHS = new ArrayMap<>(initialCapacity);
    }

    public boolean add(E object) {
        if(this.zzaHS.containsKey(object)) {
            return false;
        } else {
            this.zzaHS.put(object, object);
            return true;
        }
    }

    public boolean addAll(Collection<? extends E> c) {
        return c instanceof zza?this.zza((zza)c):super.addAll(c);
    }

    public void clear() {
        this.zzaHS.clear();
    }

    public boolean contains(Object object) {
        return this.zzaHS.containsKey(object);
    }

    public Iterator<E> iterator() {
        return this.zzaHS.keySet().iterator();
    }

    public boolean remove(Object object) {
        if(!this.zzaHS.containsKey(object)) {
            return false;
        } else {
            this.zzaHS.remove(object);
            return true;
        }
    }

    public int size() {
        return this.zzaHS.size();
    }

    /**
     * Returns true only if the merge grew this set: {a,b} merged with {b,c} goes from size 2 to 3
     * and returns true, while merging {a} returns false.
     */
    public boolean zza(zza<? extends E> other) {
        int origSize = this.size();
        this.zzaHS.putAll((SimpleArrayMap) other.zzaHS);
        return this.size() > origSize;
    }
}
