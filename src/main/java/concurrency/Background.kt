/*
 * Hands the block to helpers.SdkCheck.execute and returns whatever that returns.
 */
package concurrency

import helpers.SdkCheck

fun runInBackground(block: () -> Unit) = SdkCheck.execute(block)
