/*
 * Carries performance figures over eight periods, from one week to ten years, as Gson reads them
 * from upper-case JSON keys. Each period has an absolute figure and a percentage figure. Each of
 * those comes twice: as a String under the plain key, and as a Double under the same key with an
 * _R suffix. Getters and setters only read and write single fields, so nothing here computes,
 * converts or checks one form against the other.
 */
package de.pelreza.models.webapi.model.v1;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

public class PerformanceModel extends WebapiModel {

    /**
     * This is the one-week absolute figure as text. For every period below, the fields follow the
     * same order: absolute text, absolute number, percentage text, percentage number.
     */
    @SerializedName("PERFORMANCE_ABS_1_WEEK")
    private String performanceAbsOneWeek;

    /**
     * This is a boxed Double, so an absent or null key leaves null. A caller must tell that apart
     * from a real change of 0 before unboxing.
     */
    @SerializedName("PERFORMANCE_ABS_1_WEEK_R")
    private Double performanceAbsOneWeekValue;

    /**
     * This is the one-week percentage as text. Gson copies the JSON string as it is, so any sign
     * or separator is whatever the response sent.
     */
    @SerializedName("PERFORMANCE_PCT_1_WEEK")
    private String performancePctOneWeek;

    @SerializedName("PERFORMANCE_PCT_1_WEEK_R")
    private Double performancePctOneWeekValue;

    /**
     * The four-week keys use WEEKS in the plural, so they differ from the one-week keys in more
     * than the number.
     */
    @SerializedName("PERFORMANCE_ABS_4_WEEKS")
    private String performanceAbsFourWeeks;

    @SerializedName("PERFORMANCE_ABS_4_WEEKS_R")
    private Double performanceAbsFourWeeksValue;

    @SerializedName("PERFORMANCE_PCT_4_WEEKS")
    private String performancePctFourWeeks;

    @SerializedName("PERFORMANCE_PCT_4_WEEKS_R")
    private Double performancePctFourWeeksValue;

    /**
     * Three months begins the month-based keys. If the response spells a key differently, the
     * field is simply left null, because Gson ignores unknown names.
     */
    @SerializedName("PERFORMANCE_ABS_3_MONTHS")
    private String performanceAbsThreeMonths;

    @SerializedName("PERFORMANCE_ABS_3_MONTHS_R")
    private Double performanceAbsThreeMonthsValue;

    @SerializedName("PERFORMANCE_PCT_3_MONTHS")
    private String performancePctThreeMonths;

    @SerializedName("PERFORMANCE_PCT_3_MONTHS_R")
    private Double performancePctThreeMonthsValue;

    /**
     * Six months follows the same four-field pattern. Renaming a Java field is harmless, but
     * changing the SerializedName value changes which JSON key is read.
     */
    @SerializedName("PERFORMANCE_ABS_6_MONTHS")
    private String performanceAbsSixMonths;

    @SerializedName("PERFORMANCE_ABS_6_MONTHS_R")
    private Double performanceAbsSixMonthsValue;

    @SerializedName("PERFORMANCE_PCT_6_MONTHS")
    private String performancePctSixMonths;

    @SerializedName("PERFORMANCE_PCT_6_MONTHS_R")
    private Double performancePctSixMonthsValue;

    /**
     * The one-year keys use the singular YEAR, while the three-, five- and ten-year keys use
     * YEARS.
     */
    @SerializedName("PERFORMANCE_ABS_1_YEAR")
    private String performanceAbsOneYear;

    @SerializedName("PERFORMANCE_ABS_1_YEAR_R")
    private Double performanceAbsOneYearValue;

    @SerializedName("PERFORMANCE_PCT_1_YEAR")
    private String performancePctOneYear;

    @SerializedName("PERFORMANCE_PCT_1_YEAR_R")
    private Double performancePctOneYearValue;

    /**
     * For three years, as for any period, adding a new period means adding all four fields with
     * matching keys plus their eight accessors.
     */
    @SerializedName("PERFORMANCE_ABS_3_YEARS")
    private String performanceAbsThreeYears;

    @SerializedName("PERFORMANCE_ABS_3_YEARS_R")
    private Double performanceAbsThreeYearsValue;

    @SerializedName("PERFORMANCE_PCT_3_YEARS")
    private String performancePctThreeYears;

    @SerializedName("PERFORMANCE_PCT_3_YEARS_R")
    private Double performancePctThreeYearsValue;

    /**
     * For five years, as for every period, the fields stay null when the response omits that
     * period, so partial data is normal.
     */
    @SerializedName("PERFORMANCE_ABS_5_YEARS")
    private String performanceAbsFiveYears;

    @SerializedName("PERFORMANCE_ABS_5_YEARS_R")
    private Double performanceAbsFiveYearsValue;

    @SerializedName("PERFORMANCE_PCT_5_YEARS")
    private String performancePctFiveYears;

    @SerializedName("PERFORMANCE_PCT_5_YEARS_R")
    private Double performancePctFiveYearsValue;

    /**
     * Ten years is the longest period held. As with the others, its four fields are independent
     * and may be filled in any combination.
     */
    @SerializedName("PERFORMANCE_ABS_10_YEARS")
    private String performanceAbsTenYears;

    @SerializedName("PERFORMANCE_ABS_10_YEARS_R")
    private Double performanceAbsTenYearsValue;

    @SerializedName("PERFORMANCE_PCT_10_YEARS")
    private String performancePctTenYears;

    @SerializedName("PERFORMANCE_PCT_10_YEARS_R")
    private Double performancePctTenYearsValue;

    /**
     * Returns the text exactly as deserialized or last set, which may be null.
     */
    public String getPerformanceAbsOneWeek() {
        return performanceAbsOneWeek;
    }

    public void setPerformanceAbsOneWeek(String performanceAbsOneWeek) {
        this.performanceAbsOneWeek = performanceAbsOneWeek;
    }

    /**
     * This may return null, and unboxing it straight into a double throws a NullPointerException.
     */
    public Double getPerformanceAbsOneWeekValue() {
        return performanceAbsOneWeekValue;
    }

    /**
     * Stores the number only, and the text field for the same period keeps its old value.
     */
    public void setPerformanceAbsOneWeekValue(Double performanceAbsOneWeekValue) {
        this.performanceAbsOneWeekValue = performanceAbsOneWeekValue;
    }

    public String getPerformancePctOneWeek() {
        return performancePctOneWeek;
    }

    public void setPerformancePctOneWeek(String performancePctOneWeek) {
        this.performancePctOneWeek = performancePctOneWeek;
    }

    public Double getPerformancePctOneWeekValue() {
        return performancePctOneWeekValue;
    }

    public void setPerformancePctOneWeekValue(Double performancePctOneWeekValue) {
        this.performancePctOneWeekValue = performancePctOneWeekValue;
    }

    /**
     * Returns the four-week absolute text unchanged; it is never formatted or derived from the
     * Double.
     */
    public String getPerformanceAbsFourWeeks() {
        return performanceAbsFourWeeks;
    }

    public void setPerformanceAbsFourWeeks(String performanceAbsFourWeeks) {
        this.performanceAbsFourWeeks = performanceAbsFourWeeks;
    }

    public Double getPerformanceAbsFourWeeksValue() {
        return performanceAbsFourWeeksValue;
    }

    public void setPerformanceAbsFourWeeksValue(Double performanceAbsFourWeeksValue) {
        this.performanceAbsFourWeeksValue = performanceAbsFourWeeksValue;
    }

    public String getPerformancePctFourWeeks() {
        return performancePctFourWeeks;
    }

    public void setPerformancePctFourWeeks(String performancePctFourWeeks) {
        this.performancePctFourWeeks = performancePctFourWeeks;
    }

    /**
     * The getters and setters from here on follow the same pattern: no conversion, no null checks,
     * and no link between text and number.
     */
    public Double getPerformancePctFourWeeksValue() {
        return performancePctFourWeeksValue;
    }

    public void setPerformancePctFourWeeksValue(Double performancePctFourWeeksValue) {
        this.performancePctFourWeeksValue = performancePctFourWeeksValue;
    }

    public String getPerformanceAbsThreeMonths() {
        return performanceAbsThreeMonths;
    }

    public void setPerformanceAbsThreeMonths(String performanceAbsThreeMonths) {
        this.performanceAbsThreeMonths = performanceAbsThreeMonths;
    }

    public Double getPerformanceAbsThreeMonthsValue() {
        return performanceAbsThreeMonthsValue;
    }

    public void setPerformanceAbsThreeMonthsValue(Double performanceAbsThreeMonthsValue) {
        this.performanceAbsThreeMonthsValue = performanceAbsThreeMonthsValue;
    }

    public String getPerformancePctThreeMonths() {
        return performancePctThreeMonths;
    }

    public void setPerformancePctThreeMonths(String performancePctThreeMonths) {
        this.performancePctThreeMonths = performancePctThreeMonths;
    }

    /**
     * Returns the three-month percentage number, which is null when the response lacked it.
     */
    public Double getPerformancePctThreeMonthsValue() {
        return performancePctThreeMonthsValue;
    }

    public void setPerformancePctThreeMonthsValue(Double performancePctThreeMonthsValue) {
        this.performancePctThreeMonthsValue = performancePctThreeMonthsValue;
    }

    public String getPerformanceAbsSixMonths() {
        return performanceAbsSixMonths;
    }

    public void setPerformanceAbsSixMonths(String performanceAbsSixMonths) {
        this.performanceAbsSixMonths = performanceAbsSixMonths;
    }

    public Double getPerformanceAbsSixMonthsValue() {
        return performanceAbsSixMonthsValue;
    }

    public void setPerformanceAbsSixMonthsValue(Double performanceAbsSixMonthsValue) {
        this.performanceAbsSixMonthsValue = performanceAbsSixMonthsValue;
    }

    public String getPerformancePctSixMonths() {
        return performancePctSixMonths;
    }

    public void setPerformancePctSixMonths(String performancePctSixMonths) {
        this.performancePctSixMonths = performancePctSixMonths;
    }

    public Double getPerformancePctSixMonthsValue() {
        return performancePctSixMonthsValue;
    }

    public void setPerformancePctSixMonthsValue(Double performancePctSixMonthsValue) {
        this.performancePctSixMonthsValue = performancePctSixMonthsValue;
    }

    /**
     * These are the one-year accessors. Like every setter here, the setter accepts null and simply
     * stores it.
     */
    public String getPerformanceAbsOneYear() {
        return performanceAbsOneYear;
    }

    public void setPerformanceAbsOneYear(String performanceAbsOneYear) {
        this.performanceAbsOneYear = performanceAbsOneYear;
    }

    public Double getPerformanceAbsOneYearValue() {
        return performanceAbsOneYearValue;
    }

    public void setPerformanceAbsOneYearValue(Double performanceAbsOneYearValue) {
        this.performanceAbsOneYearValue = performanceAbsOneYearValue;
    }

    public String getPerformancePctOneYear() {
        return performancePctOneYear;
    }

    public void setPerformancePctOneYear(String performancePctOneYear) {
        this.performancePctOneYear = performancePctOneYear;
    }

    public Double getPerformancePctOneYearValue() {
        return performancePctOneYearValue;
    }

    public void setPerformancePctOneYearValue(Double performancePctOneYearValue) {
        this.performancePctOneYearValue = performancePctOneYearValue;
    }

    public String getPerformanceAbsThreeYears() {
        return performanceAbsThreeYears;
    }

    public void setPerformanceAbsThreeYears(String performanceAbsThreeYears) {
        this.performanceAbsThreeYears = performanceAbsThreeYears;
    }

    public Double getPerformanceAbsThreeYearsValue() {
        return performanceAbsThreeYearsValue;
    }

    public void setPerformanceAbsThreeYearsValue(Double performanceAbsThreeYearsValue) {
        this.performanceAbsThreeYearsValue = performanceAbsThreeYearsValue;
    }

    public String getPerformancePctThreeYears() {
        return performancePctThreeYears;
    }

    public void setPerformancePctThreeYears(String performancePctThreeYears) {
        this.performancePctThreeYears = performancePctThreeYears;
    }

    /**
     * Returns the three-year percentage number, which is null when absent, so callers that sort or
     * compare periods must handle that.
     */
    public Double getPerformancePctThreeYearsValue() {
        return performancePctThreeYearsValue;
    }

    public void setPerformancePctThreeYearsValue(Double performancePctThreeYearsValue) {
        this.performancePctThreeYearsValue = performancePctThreeYearsValue;
    }

    public String getPerformanceAbsFiveYears() {
        return performanceAbsFiveYears;
    }

    public void setPerformanceAbsFiveYears(String performanceAbsFiveYears) {
        this.performanceAbsFiveYears = performanceAbsFiveYears;
    }

    public Double getPerformanceAbsFiveYearsValue() {
        return performanceAbsFiveYearsValue;
    }

    public void setPerformanceAbsFiveYearsValue(Double performanceAbsFiveYearsValue) {
        this.performanceAbsFiveYearsValue = performanceAbsFiveYearsValue;
    }

    public String getPerformancePctFiveYears() {
        return performancePctFiveYears;
    }

    public void setPerformancePctFiveYears(String performancePctFiveYears) {
        this.performancePctFiveYears = performancePctFiveYears;
    }

    /**
     * Returns the five-year percentage number. As with every Double getter here, it can be null.
     */
    public Double getPerformancePctFiveYearsValue() {
        return performancePctFiveYearsValue;
    }

    public void setPerformancePctFiveYearsValue(Double performancePctFiveYearsValue) {
        this.performancePctFiveYearsValue = performancePctFiveYearsValue;
    }

    public String getPerformanceAbsTenYears() {
        return performanceAbsTenYears;
    }

    public void setPerformanceAbsTenYears(String performanceAbsTenYears) {
        this.performanceAbsTenYears = performanceAbsTenYears;
    }

    public Double getPerformanceAbsTenYearsValue() {
        return performanceAbsTenYearsValue;
    }

    public void setPerformanceAbsTenYearsValue(Double performanceAbsTenYearsValue) {
        this.performanceAbsTenYearsValue = performanceAbsTenYearsValue;
    }

    public String getPerformancePctTenYears() {
        return performancePctTenYears;
    }

    public void setPerformancePctTenYears(String performancePctTenYears) {
        this.performancePctTenYears = performancePctTenYears;
    }

    /**
     * Returns the ten-year percentage number, the last numeric field, which is null when absent.
     */
    public Double getPerformancePctTenYearsValue() {
        return performancePctTenYearsValue;
    }

    /**
     * This is the last setter. Like the others, it overwrites without validation, so any value is
     * kept as given.
     */
    public void setPerformancePctTenYearsValue(Double performancePctTenYearsValue) {
        this.performancePctTenYearsValue = performancePctTenYearsValue;
    }
}
