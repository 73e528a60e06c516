package com.common.support.majlis.config.channel

/**
 * Google Play: payments go through Google Play Billing.
 */
object GoogleChannel : AppChannel()
