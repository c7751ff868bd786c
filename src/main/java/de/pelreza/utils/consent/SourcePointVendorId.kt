/*
 * Names each tracking vendor with its Sourcepoint vendor id. ConsentUtils.hasVendorGrantFor looks
 * up vendorId as a key in the stored grants map.
 */
package de.pelreza.utils.consent

enum class SourcePointVendorId(val vendorId: String) {
    FIREBASEANALYTICS("5f6123d6c35b51195c3e17be"),
    CRASHLYTICS("5e68f9f669e7a93e0b25906d"),
    CLEVERPUSH("62d1372b293cdf1ca87a36f0"),
    ADJUST("5f3f97a7b8e05c0e5e4354c8"),
    ADFORM("5e7ced57b8e05c5a7d171cda"),
    CRITEO("5e98e7f1b8e05c111d01b462"),
    SNOWPLOW("5eaaa739a55a2d743f32f7c3"),
    BURDAFORWARD("60643c6c091a5047885cf964"),
    TEALIUM("5ef5f16871012e14626a25e2"),
}
