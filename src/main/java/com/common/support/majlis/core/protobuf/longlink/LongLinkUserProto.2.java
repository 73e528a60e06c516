/*
 * Defines two Protocol Buffers lite message types and their read-only interfaces. InUserModel
 * pairs an optional UserModel with an optional UserBanInfo, and UserBanInfo holds an int, a UTF-8
 * string and a long. Messages are never changed from outside: callers get a Builder from
 * newBuilder, whose setters call copyOnWrite and then delegate to the message's private mutators,
 * and they finish with build. Every static parseFrom overload hands DEFAULT_INSTANCE to
 * GeneratedMessageLite so the runtime can create and fill fresh instances. The runtime reaches
 * each type's constructor, builder, schema and parser through dynamicMethod, after the static
 * initializer has registered the default instance.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import ijiami_SDK_Auth.s.s.s;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Groups the message classes and their OrBuilder interfaces and holds no state of its own.
 */
public final class LongLinkUserProto {

    /**
     * Message with two optional message-typed fields, baseInfo as field 1 and banInfo as field 2,
     * where presence is tracked only by whether the backing reference is null.
     */
    public static final class InUserModel extends GeneratedMessageLite<InUserModel, InUserModel.Builder> implements InUserModelOrBuilder {
        /**
         * Field numbers are the tags written on the wire, so changing one makes already-encoded
         * data decode into the wrong field or be skipped.
         */
        public static final int BANINFO_FIELD_NUMBER = 2;
        public static final int BASEINFO_FIELD_NUMBER = 1;
        /**
         * Shared empty instance used as the starting point for builders and as the prototype for
         * parsing; it must be assigned before the static block below registers it, which Java's
         * textual order of static initializers guarantees.
         */
        private static final InUserModel DEFAULT_INSTANCE = new InUserModel();
        /**
         * Created lazily in dynamicMethod under double-checked locking; volatile makes a parser
         * published by one thread visible, fully constructed, to others.
         */
        private static volatile Parser<InUserModel> PARSER;
        /**
         * Null means the field is absent; getBanInfo substitutes the default instance so callers
         * never see null.
         */
        private UserBanInfo banInfo_;
        /**
         * Null means the field is absent; getBaseInfo substitutes the default instance so callers
         * never see null.
         */
        private UserModel baseInfo_;

        /**
         * Holds a working message in instance and mutates it through the message's private
         * setters, so the message class itself exposes no public mutators.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<InUserModel, Builder> implements InUserModelOrBuilder {
            private Builder() {
                // Starting from the default instance means every getter on a fresh builder returns
                // defaults and both has methods return false until something is set.
                super(InUserModel.DEFAULT_INSTANCE);
            }

            @Override
            public UserModel getBaseInfo() {
                return this.instance.getBaseInfo();
            }

            @Override
            public boolean hasBaseInfo() {
                return this.instance.hasBaseInfo();
            }

            public Builder setBaseInfo(UserModel value) {
                // copyOnWrite must run before the mutation so that a message already returned by
                // build is not altered through this builder.
                copyOnWrite();
                ((InUserModel) this.instance).setBaseInfo(value);
                return this;
            }

            /**
             * The nested builder is built at call time, so later changes to builderForValue do not
             * reach this message.
             */
            public Builder setBaseInfo(com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto.UserModel.Builder builderForValue) {
                copyOnWrite();
                ((InUserModel) this.instance).setBaseInfo(builderForValue.build());
                return this;
            }

            /**
             * Combines value with any current baseInfo instead of replacing it; see the message's
             * mergeBaseInfo for the rule.
             */
            public Builder mergeBaseInfo(UserModel value) {
                copyOnWrite();
                ((InUserModel) this.instance).mergeBaseInfo(value);
                return this;
            }

            public Builder clearBaseInfo() {
                copyOnWrite();
                ((InUserModel) this.instance).clearBaseInfo();
                return this;
            }

            @Override
            public UserBanInfo getBanInfo() {
                return this.instance.getBanInfo();
            }

            @Override
            public boolean hasBanInfo() {
                return this.instance.hasBanInfo();
            }

            public Builder setBanInfo(UserBanInfo value) {
                copyOnWrite();
                ((InUserModel) this.instance).setBanInfo(value);
                return this;
            }

            /**
             * The nested builder is built immediately, so later edits to builderForValue are not
             * reflected here.
             */
            public Builder setBanInfo(com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto.UserBanInfo.Builder builderForValue) {
                copyOnWrite();
                ((InUserModel) this.instance).setBanInfo(builderForValue.build());
                return this;
            }

            /**
             * Combines value with any current banInfo rather than overwriting it; see the
             * message's mergeBanInfo.
             */
            public Builder mergeBanInfo(UserBanInfo value) {
                copyOnWrite();
                ((InUserModel) this.instance).mergeBanInfo(value);
                return this;
            }

            public Builder clearBanInfo() {
                copyOnWrite();
                ((InUserModel) this.instance).clearBanInfo();
                return this;
            }
        }

        /**
         * Private so instances come only from the default instance, dynamicMethod, builders or
         * parsing.
         */
        private InUserModel() {
        }

        static {
            // Registering lets the lite runtime look up the default instance by class, for example
            // when this type appears nested inside another message being parsed.
            GeneratedMessageLite.registerDefaultInstance(InUserModel.class, DEFAULT_INSTANCE);
        }

        @Override
        public UserModel getBaseInfo() {
            // Never returns null: an absent field yields the empty default instance, so use
            // hasBaseInfo to tell an absent field from one set to an empty message.
            UserModel userModel = this.baseInfo_;
            if (userModel == null) {
                userModel = UserModel.getDefaultInstance();
            }
            return userModel;
        }

        @Override
        public boolean hasBaseInfo() {
            return this.baseInfo_ != null;
        }

        private void setBaseInfo(UserModel value) {
            // getClass throws NullPointerException on null, which keeps null out of the field;
            // clearBaseInfo is the only way to make it absent again.
            value.getClass();
            this.baseInfo_ = value;
        }

        private void mergeBaseInfo(UserModel value) {
            value.getClass();
            UserModel userModel = this.baseInfo_;
            // When nothing useful is stored yet, value is taken by reference with no copy;
            // otherwise a builder seeded with the current value merges value on top, so fields set
            // in value overwrite scalars and nested messages merge recursively, and buildPartial
            // skips the initialization check.
            if (userModel == null || userModel == UserModel.getDefaultInstance()) {
                this.baseInfo_ = value;
            } else {
                this.baseInfo_ = UserModel.newBuilder(this.baseInfo_).mergeFrom(value).buildPartial();
            }
        }

        /**
         * Setting null restores the absent state, so hasBaseInfo returns false and getBaseInfo
         * falls back to the default instance.
         */
        private void clearBaseInfo() {
            this.baseInfo_ = null;
        }

        @Override
        public UserBanInfo getBanInfo() {
            UserBanInfo userBanInfo = this.banInfo_;
            // Same fallback as getBaseInfo: absent yields the default instance, and hasBanInfo
            // separates absent from empty.
            return userBanInfo == null ? UserBanInfo.getDefaultInstance() : userBanInfo;
        }

        @Override
        public boolean hasBanInfo() {
            return this.banInfo_ != null;
        }

        private void setBanInfo(UserBanInfo value) {
            // Rejects null by throwing NullPointerException, so the field is either absent or
            // holds a real message.
            value.getClass();
            this.banInfo_ = value;
        }

        private void mergeBanInfo(UserBanInfo value) {
            value.getClass();
            UserBanInfo userBanInfo = this.banInfo_;
            // Same merge rule as mergeBaseInfo: reference replacement when empty, otherwise a
            // field-by-field merge built with buildPartial.
            if (userBanInfo == null || userBanInfo == UserBanInfo.getDefaultInstance()) {
                this.banInfo_ = value;
            } else {
                this.banInfo_ = UserBanInfo.newBuilder(this.banInfo_).mergeFrom(value).buildPartial();
            }
        }

        private void clearBanInfo() {
            this.banInfo_ = null;
        }

        /**
         * Each parseFrom overload throws InvalidProtocolBufferException on malformed input; empty
         * input parses to a message with both fields absent.
         */
        public static InUserModel parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static InUserModel parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static InUserModel parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static InUserModel parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static InUserModel parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static InUserModel parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static InUserModel parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static InUserModel parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then that many bytes, returning null if the stream is
         * already at its end, so several messages can share one stream.
         */
        public static InUserModel parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static InUserModel parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static InUserModel parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static InUserModel parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * The returned builder starts with a copy of prototype's fields, leaving prototype
         * unchanged.
         */
        public static Builder newBuilder(InUserModel prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new InUserModel();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objArr = {s.d(new byte[]{}, ""), s.d(new byte[]{}, "")};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking: the unsynchronized read serves the common case, and
                    // the re-read inside the lock stops two threads from each creating a parser.
                    Parser<InUserModel> parser = PARSER;
                    if (parser == null) {
                        synchronized (InUserModel.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Always reports initialized, so isInitialized and build never fail for this
                    // type, and the SET case below has nothing to store.
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    // Any other operation is not offered by this type and fails loudly instead of
                    // returning a wrong value.
                    throw new UnsupportedOperationException();
            }
        }

        public static InUserModel getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<InUserModel> parser() {
            // Returns the same lazily created parser that dynamicMethod hands out for GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by the message and its builder, so code that only reads can accept
     * either.
     */
    public interface InUserModelOrBuilder extends MessageLiteOrBuilder {
        UserBanInfo getBanInfo();

        UserModel getBaseInfo();

        boolean hasBanInfo();

        boolean hasBaseInfo();
    }

    /**
     * Message with three scalar fields, sysfd as field 1, sysfdReason as field 2 and sysfdEndtime
     * as field 3; there are no has methods, so a zero or empty value cannot be told apart from an
     * unset one.
     */
    public static final class UserBanInfo extends GeneratedMessageLite<UserBanInfo, UserBanInfo.Builder> implements UserBanInfoOrBuilder {
        private static final UserBanInfo DEFAULT_INSTANCE = new UserBanInfo();
        /**
         * Lazily created parser, published through the same double-checked locking as
         * InUserModel's.
         */
        private static volatile Parser<UserBanInfo> PARSER = null;
        public static final int SYSFDENDTIME_FIELD_NUMBER = 3;
        public static final int SYSFDREASON_FIELD_NUMBER = 2;
        public static final int SYSFD_FIELD_NUMBER = 1;
        private long sysfdEndtime_;
        private int sysfd_;
        /**
         * Starts as the empty string so getSysfdReason never returns null.
         */
        private String sysfdReason_ = "";

        /**
         * Builder whose setters follow the same copyOnWrite-then-delegate pattern as
         * InUserModel.Builder.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<UserBanInfo, Builder> implements UserBanInfoOrBuilder {
            private Builder() {
                super(UserBanInfo.DEFAULT_INSTANCE);
            }

            @Override
            public int getSysfd() {
                return this.instance.getSysfd();
            }

            public Builder setSysfd(int value) {
                copyOnWrite();
                ((UserBanInfo) this.instance).setSysfd(value);
                return this;
            }

            public Builder clearSysfd() {
                copyOnWrite();
                ((UserBanInfo) this.instance).clearSysfd();
                return this;
            }

            @Override
            public String getSysfdReason() {
                return this.instance.getSysfdReason();
            }

            @Override
            public ByteString getSysfdReasonBytes() {
                return this.instance.getSysfdReasonBytes();
            }

            public Builder setSysfdReason(String value) {
                copyOnWrite();
                ((UserBanInfo) this.instance).setSysfdReason(value);
                return this;
            }

            /**
             * The bytes must be valid UTF-8; see the message's setSysfdReasonBytes.
             */
            public Builder setSysfdReasonBytes(ByteString value) {
                copyOnWrite();
                ((UserBanInfo) this.instance).setSysfdReasonBytes(value);
                return this;
            }

            public Builder clearSysfdReason() {
                copyOnWrite();
                ((UserBanInfo) this.instance).clearSysfdReason();
                return this;
            }

            @Override
            public long getSysfdEndtime() {
                return this.instance.getSysfdEndtime();
            }

            public Builder setSysfdEndtime(long value) {
                copyOnWrite();
                ((UserBanInfo) this.instance).setSysfdEndtime(value);
                return this;
            }

            public Builder clearSysfdEndtime() {
                copyOnWrite();
                ((UserBanInfo) this.instance).clearSysfdEndtime();
                return this;
            }
        }

        static {
            // Runs after DEFAULT_INSTANCE is assigned and makes the instance discoverable by class
            // for the lite runtime.
            GeneratedMessageLite.registerDefaultInstance(UserBanInfo.class, DEFAULT_INSTANCE);
        }

        private UserBanInfo() {
        }

        @Override
        public int getSysfd() {
            return this.sysfd_;
        }

        private void setSysfd(int value) {
            this.sysfd_ = value;
        }

        private void clearSysfd() {
            // Zero is the default, so after clearing the value equals that of a freshly built
            // message.
            this.sysfd_ = 0;
        }

        @Override
        public String getSysfdReason() {
            return this.sysfdReason_;
        }

        @Override
        public ByteString getSysfdReasonBytes() {
            // Encodes the stored string on every call, so a caller that needs the bytes repeatedly
            // should keep the result rather than calling again.
            return ByteString.copyFromUtf8(this.sysfdReason_);
        }

        private void setSysfdReason(String value) {
            // Throws NullPointerException on null, preserving the rule that the field is never
            // null.
            value.getClass();
            this.sysfdReason_ = value;
        }

        private void setSysfdReasonBytes(ByteString value) {
            // Throws IllegalArgumentException if the bytes are not valid UTF-8, leaving the old
            // value in place; otherwise the bytes are decoded and stored as a String.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.sysfdReason_ = value.toStringUtf8();
        }

        private void clearSysfdReason() {
            // Resets to the default instance's value, which is the empty string set by the field
            // initializer.
            this.sysfdReason_ = getDefaultInstance().getSysfdReason();
        }

        @Override
        public long getSysfdEndtime() {
            return this.sysfdEndtime_;
        }

        private void setSysfdEndtime(long value) {
            this.sysfdEndtime_ = value;
        }

        private void clearSysfdEndtime() {
            // Zero matches the value of a freshly built message.
            this.sysfdEndtime_ = 0;
        }

        public static UserBanInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UserBanInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserBanInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UserBanInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserBanInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UserBanInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserBanInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UserBanInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message and returns null if the stream is at its end, allowing
         * several messages in sequence on one stream.
         */
        public static UserBanInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UserBanInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserBanInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UserBanInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * The builder is seeded with a copy of prototype's three fields, and prototype itself is
         * not changed.
         */
        public static Builder newBuilder(UserBanInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UserBanInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objArr = {s.d(new byte[]{}, "912040"), s.d(new byte[]{}, ""), s.d(new byte[]{}, "0073fe")};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, s.d(new byte[]{}, ""), objArr);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Same double-checked locking as InUserModel: the second read inside the lock
                    // stops two threads from each installing a parser.
                    Parser<UserBanInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserBanInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Always reports initialized, so building or parsing this type never fails an
                    // initialization check.
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static UserBanInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UserBanInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only interface shared by UserBanInfo and its builder, so the string field can be read
     * either as a String or as UTF-8 bytes from either one.
     */
    public interface UserBanInfoOrBuilder extends MessageLiteOrBuilder {
        int getSysfd();

        long getSysfdEndtime();

        String getSysfdReason();

        ByteString getSysfdReasonBytes();
    }
}
