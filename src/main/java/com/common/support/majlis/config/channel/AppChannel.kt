package com.common.support.majlis.config.channel

/**
 * The store channel the host app is distributed through; it decides the payment type.
 */
abstract class AppChannel
