/*
 * Maps each event category to its backend id, name string resource, colour resource and two
 * drawable resources, and turns a backend id back into a constant. Resource ids are stored as Ints
 * and only become text or a colour when a Context is passed to getName or getColor.
 */
package com.elsalin.kickcity.kt.backend.entities

import android.content.Context
import android.support.v4.content.ContextCompat
import com.elsalin.kickcity.R

/**
 * The arguments are, in order: name string resource, backend id matched by getCategoryById and
 * CategoryDeserializer, colour resource, and two drawables. The name and colour ids stay private,
 * so callers go through the Context-taking getters.
 */
enum class Category(private val stringName: Int, val id: String,
                    private val color: Int, val generalIconRes: Int,
                    val additionalIconRes: Int) {

    MEETUPS(R.string.category_meetups, "5742ff69e4b0e0160fd04739",
            R.color.category_meetups, R.drawable.ic_category_meetups,
            R.drawable.ic_category_additional_meetups),

    CONCERTS(R.string.category_concerts, "5742ffbbe4b0e0160fd0473a",
            R.color.category_concerts, R.drawable.ic_category_concerts,
            R.drawable.ic_category_additional_concerts),

    BUSINESS(R.string.category_business, "57430114e4b0e0160fd04740",
            R.color.category_business, R.drawable.ic_category_business,
            R.drawable.ic_category_additional_business),

    NIGHT_LIFE(R.string.category_night_life, "574300e4e4b0e0160fd0473d",
            R.color.category_night_life, R.drawable.ic_category_night_life,
            R.drawable.ic_category_additional_night_life),

    SPORT(R.string.category_sport, "574300f5e4b0e0160fd0473e",
            R.color.category_sport, R.drawable.ic_category_sport,
            R.drawable.ic_category_additional_sport),

    FESTIVALS(R.string.category_festicals, "573b126ee4b06074c52286bc",
            R.color.category_festicals, R.drawable.ic_category_festicals,
            R.drawable.ic_category_additional_festicals),

    ART(R.string.category_art, "57430141e4b0e0160fd04742",
            R.color.category_art, R.drawable.ic_category_art,
            R.drawable.ic_category_additional_art),

    GAMES(R.string.category_games, "57430150e4b0e0160fd04743",
            R.color.category_games, R.drawable.ic_category_games,
            R.drawable.ic_category_additional_games),

    EDUCATION(R.string.category_education, "573b1242e4b06074c52286bb",
            R.color.category_education, R.drawable.ic_category_education,
            R.drawable.ic_category_additional_education),

    FASHION(R.string.category_fashion, "574300a3e4b0e0160fd0473c",
            R.color.category_fashion, R.drawable.ic_category_fashion,
            R.drawable.ic_category_additional_fashion),

    THEATRE(R.string.category_theatre, "57430107e4b0e0160fd0473f",
            R.color.category_theatre, R.drawable.ic_category_theatre,
            R.drawable.ic_category_additional_theatre),

    OTHERS(R.string.category_others, "57430128e4b0e0160fd04741",
            R.color.category_others, R.drawable.ic_category_others,
            R.drawable.ic_category_additional_others);

    companion object {
        /**
         * Scans every constant for an exact, case-sensitive id match. first() throws
         * NoSuchElementException when none matches, so an unknown id never yields null or a
         * default.
         */
        fun getCategoryById(id: String): Category = values().filter { it.id == id }.first()
    }

    /**
     * Resolves the text through the Context, so it follows the current locale's resources.
     */
    fun getName(context: Context): String = context.getString(stringName)

    /**
     * Returns the resolved colour value, not the resource id held in color.
     */
    fun getColor(context: Context): Int = ContextCompat.getColor(context, color)

}
