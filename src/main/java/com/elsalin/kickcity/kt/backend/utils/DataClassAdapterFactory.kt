/*
 * Makes Gson reject Kotlin objects whose non-null properties came out of JSON as null. For each
 * Kotlin class the factory wraps Gson's next adapter in CheckingAdapter. After each read, Copier
 * rebuilds the result through its widest constructor using its componentN methods, and any failure
 * becomes a JsonParseException. Writing is passed through unchanged.
 */
package com.elsalin.kickcity.kt.backend.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Constructor
import java.lang.reflect.Method

class DataClassAdapterFactory: TypeAdapterFactory {

    private fun isKotlinClass(cls: Class<*>): Boolean {
        // Kotlin classes are recognized by the runtime-retained kotlin.Metadata annotation,
        // matched by name.
        return cls.declaredAnnotations.any { it.annotationClass.java.name == "kotlin.Metadata" }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val clazz = type.rawType

        if (!isKotlinClass(clazz)) return null
        return try {
            // Passing this factory to getDelegateAdapter makes Gson skip it, so it does not get
            // itself back and recurse. Any failure, such as a component count that differs from
            // the constructor's, makes the factory decline the type.
            val delegateAdapter = gson.getDelegateAdapter(this, type)
            val copier = Copier(clazz as Class<T>)
            CheckingAdapter(delegateAdapter, copier)
        } catch (e: Exception) {
            null
        }
    }

    class CheckingAdapter<T: Any>(val delegate: TypeAdapter<T>, val copier: Copier<T>): TypeAdapter<T>() {

        override fun write(out: JsonWriter, value: T?) {
            delegate.write(out, value)
        }

        override fun read(input: JsonReader): T? {
            // A JSON null yields null with no check.
            return delegate.read(input)?.apply { doNullCheck(this) }
        }

        // Rebuilding the object through its constructor fails when a non-null property holds null
        private fun doNullCheck(value: T) {
            try {
                copier(value)
            } catch (e: Exception) {
                throw JsonParseException("Some field of $value has null value")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    class Copier<T: Any>(clazz: Class<T>) {
        private val classConstructor: Constructor<T> = clazz.constructors.filter { !it.isSynthetic }.maxBy { it.parameterTypes.size } as Constructor<T>

        /**
         * Sorting by the numeric suffix keeps component10 after component9, where a plain name
         * sort would place it right after component1.
         */
        private val components: List<Method> = clazz.declaredMethods
                .filter { it.name.startsWith("component") }
                .sortedBy { it.name.substringAfter("component").toInt() }
                .onEach { it.isAccessible = true }

        init {
            if (components.size != classConstructor.parameterTypes.size) {
                throw IllegalStateException("Wrong number of components")
            }
        }

        operator fun invoke(obj: T): T {
            val params = components.map { it(obj) }
            return classConstructor.newInstance(*params.toTypedArray())
        }

    }
}
