/*
 * Holds a table name string in a nested holder whose private constructor leaves INSTANCE as its
 * only instance.
 */
package com.common.support.majlis.db.pay.config;

import ijiami_SDK_Auth.s.s.s;

import org.jetbrains.annotations.NotNull;

public final class PayConstants {

    public static final class TableName {

        @NotNull
        public static final String PAY_INFO = s.d(new byte[]{}, "");
        @NotNull
        public static final TableName INSTANCE = new TableName();

        private TableName() {
        }
    }
}
