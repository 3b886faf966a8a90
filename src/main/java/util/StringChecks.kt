package util

/** True for null or "" (PurpleSDK checks stream ids and extensions before building a URL). */
fun isNullOrEmptyString(text: String?): Boolean = text.isNullOrEmpty()
