/*
 * Five plain constants naming download states, declared PENDING first, CANCELED last.
 */
package com.dorvobex.purplesdk.sdknums

enum class PSDownloadStatus {
    PENDING,
    RUNNING,
    COMPLETED,
    FAILED,
    CANCELED
}
