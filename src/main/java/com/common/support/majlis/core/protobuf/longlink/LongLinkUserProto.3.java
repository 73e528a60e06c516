/*
 * Defines two protobuf-lite message types for user display data: a profile image record and an
 * avatar-frame record, each holding a numeric id, URL strings and a long expiry value. Each
 * message keeps its fields private and exposes them read-only through its OrBuilder interface.
 * Changes go through a nested Builder, which calls copyOnWrite and then the message's private
 * setters and clearers. The protobuf runtime drives parsing and serialization through
 * dynamicMethod, which returns the shared DEFAULT_INSTANCE, fresh instances, builders, a lazily
 * created parser and the field layout. Every static parse overload starts from DEFAULT_INSTANCE,
 * so the class's static initializer runs before the first parse.
 */
package com.common.support.majlis.core.protobuf.longlink;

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
 * Holder class: it nests the two message types and their OrBuilder interfaces and keeps no state
 * of its own.
 */
public final class LongLinkUserProto {

    /**
     * Message with four fields; outside this class it can only be read, and every field write goes
     * through the private setters below, which only the nested Builder calls.
     */
    public static final class ProfileInfo extends
            GeneratedMessageLite<ProfileInfo, ProfileInfo.Builder> implements
            ProfileInfoOrBuilder {

        //定义成员变量
        private long id_;
        // animationUrl:动效头像地址，normalUrl:普通头像地址
        //String 类型默认为 ""
        private String normalUrl_ = "";
        /**
         * Both URL strings start non-null, and the setters reject null, so callers can read them
         * without a null check.
         */
        private String animationUrl_ = "";
        ///ProfileInfo 对象过期时间戳
        private long expired_;

        /**
         * 定义一些字段，对应于 .proto 文件中的成员变量
         */
        public static final int ID_FIELD_NUMBER = 1;
        /**
         * In AvatarFrameInfo the expired field takes number 5 instead, because animationName
         * occupies 4 there, so the two layouts are not interchangeable.
         */
        public static final int NORMALURL_FIELD_NUMBER = 2;
        public static final int ANIMATION_URL_FIELD_NUMBER = 3;
        public static final int EXPIRED_FIELD_NUMBER = 4;

        /**
         * Created lazily in the GET_PARSER branch of dynamicMethod; it is volatile so that the
         * double-checked locking there publishes a fully built parser to other threads.
         */
        private static volatile Parser<ProfileInfo> PARSER;

        /**
         * Shared empty message: every parse overload and newBuilder starts from it, and the clear
         * methods read their defaults from it.
         */
        private static final ProfileInfo DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ProfileInfo();
            // Registration lets the runtime find this instance from the class alone; it happens in
            // the static initializer, so it is done before any parse or builder call reaches the
            // runtime.
            GeneratedMessageLite.registerDefaultInstance(ProfileInfo.class, DEFAULT_INSTANCE);
        }

        /**
         * Private, so new instances come only from the NEW_MUTABLE_INSTANCE branch of
         * dynamicMethod, from parsing, or from a Builder.
         */
        private ProfileInfo() {}

        /**
         * Mutable front end for ProfileInfo: getters read the instance being edited as it stands,
         * and setters and clearers call copyOnWrite before changing it, then return this so calls
         * can be chained.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<ProfileInfo, Builder> implements ProfileInfoOrBuilder {
            private Builder() {
                // The runtime uses this default instance as the prototype for the instance the
                // builder edits.
                super(DEFAULT_INSTANCE);
            }

            ///并实现protobuf 接口内所有方法
            @Override
            public long getId() {
                // Reads through to the instance being built, so the value reflects every setter
                // already called on this builder.
                return instance.getId();
            }

            /**
             * <code>string normalUrl = 2;</code>
             *
             * @return The normalUrl.
             */
            @Override
            public String getNormalUrl() {
                return instance.getNormalUrl();
            }

            /**
             * <code>string normalUrl = 2;</code>
             *
             * @return The bytes for normalUrl.
             */
            @Override
            public ByteString
            getNormalUrlBytes() {
                // Encodes the current string afresh on each call, exactly as the message's own
                // getter does.
                return instance.getNormalUrlBytes();
            }

            /**
             * <code>string animationUrl = 3;</code>
             *
             * @return The animationUrl.
             */
            @Override
            public String getAnimationUrl() {
                return instance.getAnimationUrl();
            }

            /**
             * <code>string animationUrl = 3;</code>
             *
             * @return The bytes for animationUrl.
             */
            @Override
            public ByteString
            getAnimationUrlBytes() {
                return instance.getAnimationUrlBytes();
            }

            /**
             * <code>int64 expired = 4;</code>
             *
             * @return The expired.
             */
            @Override
            public long getExpired() {
                return instance.getExpired();
            }

            public Builder setId(long value) {
                // copyOnWrite has to come first: without it, a setter called after build() would
                // change the message that build() already returned.
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            /**
             * <code>string normalUrl = 2;</code>
             * @param value The normalUrl to set.
             */
            public Builder setNormalUrl(
                    String value) {
                copyOnWrite();
                // A null value makes the message setter throw NullPointerException after the copy
                // but before any field changes.
                instance.setNormalUrl(value);
                return this;
            }

            /**
             * <code>string normalUrl = 2;</code>
             * @param value The bytes for normalUrl to set.
             */
            public Builder setNormalUrlBytes(
                    ByteString value) {
                copyOnWrite();
                // If value is not valid UTF-8, the message setter throws IllegalArgumentException
                // and the stored string stays as it was.
                instance.setNormalUrlBytes(value);
                return this;
            }

            public Builder clearNormalUrl() {
                copyOnWrite();
                // Resets the field to the default instance's empty string, not to null.
                instance.clearNormalUrl();
                return this;
            }

            /**
             * <code>string animationUrl = 3;</code>
             * @param value The animationUrl to set.
             */
            public Builder setAnimationUrl(
                    String value) {
                copyOnWrite();
                // Same null rule as setNormalUrl: null throws and leaves animationUrl unchanged.
                instance.setAnimationUrl(value);
                return this;
            }

            /**
             * <code>string animationUrl = 3;</code>
             * @param value The bytes for animationUrl to set.
             */
            public Builder setAnimationUrlBytes(
                    ByteString value) {
                copyOnWrite();
                // Malformed UTF-8 is rejected with IllegalArgumentException, as for normalUrl.
                instance.setAnimationUrlBytes(value);
                return this;
            }

            public Builder clearAnimationUrl() {
                copyOnWrite();
                instance.clearAnimationUrl();
                return this;
            }

            /**
             * <code>int64 expired = 4;</code>
             *
             * @param value The expired to set.
             */
            public Builder setExpired(long value) {
                copyOnWrite();
                // Any long is accepted, including negatives and 0. Because 0 is also what
                // clearExpired stores and there is no has-method, a reader cannot tell the two
                // apart.
                instance.setExpired(value);
                return this;
            }

            public Builder clearExpired() {
                copyOnWrite();
                instance.clearExpired();
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                // Sets id to 0L, the same result setId(0) would give.
                instance.clearId();
                return this;
            }
        }

        /**
         * Single entry point through which the protobuf-lite runtime gets everything
         * type-specific: new instances, builders, the field layout, the default instance, the
         * parser and the cached initialized flag. Each listed case returns from inside the switch.
         */
        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh message with every field at its default; the runtime fills it while
                    // parsing or copying.
                    return new ProfileInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // The runtime reads this array together with the info string below to tie each
                    // wire field to a member of this class. It holds four entries, matching the
                    // four fields, and must stay consistent with the declared members.
                    Object[] objects = new Object[]{
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),

                    };
                    // The info string and the array are consumed as a pair by newMessageInfo, so
                    // changing one without the other changes how every message of this type is
                    // read and written.
                    String info =
                            s.d(new byte[]{}, "");
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: the unsynchronized read covers the common case, and
                    // the second read inside the lock keeps two threads that both saw null from
                    // each creating a parser.
                    Parser<ProfileInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (ProfileInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                // The volatile field is written only once the parser exists, so
                                // other threads see either null or the finished parser.
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<ProfileInfo>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    // Returns 1, meaning initialized, without checking any field, so isInitialized
                    // is always true for this type.
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    // Nothing is stored, since the flag above is fixed.
                    return null;
                }
            }
            // Reached for any MethodToInvoke value the switch does not list, because this switch
            // has no default case.
            throw new UnsupportedOperationException();
        }

        /**
         * Plain assignment: every long value is valid for id.
         */
        private void setId(long value) {
            id_ = value;
        }
        /**
         * <code>string normalUrl = 2;</code>
         * @param value The normalUrl to set.
         */
        private void setNormalUrl(
                String value) {
            // value is dereferenced only to throw NullPointerException on null before the field is
            // touched, so normalUrl_ is never null.
            value.getClass();

            normalUrl_ = value;
        }

        /**
         * <code>string normalUrl = 2;</code>
         */
        private void clearNormalUrl() {

            // The default comes from DEFAULT_INSTANCE, whose normalUrl_ holds the empty string
            // from its field initializer.
            normalUrl_ = getDefaultInstance().getNormalUrl();
        }

        /**
         * <code>string normalUrl = 2;</code>
         * @param value The bytes for normalUrl to set.
         */
        private void setNormalUrlBytes(
                ByteString value) {
            // Throws IllegalArgumentException when value is not valid UTF-8, so malformed bytes
            // are rejected instead of being silently replaced during the conversion below.
            checkByteStringIsUtf8(value);


            // Stored as a String, and getNormalUrlBytes re-encodes it, so valid bytes round-trip:
            // the two bytes C3 A9 decode to é and encode back to C3 A9.
            normalUrl_ = value.toStringUtf8();
        }

        /**
         * <code>string animationUrl = 3;</code>
         * @param value The animationUrl to set.
         */
        private void setAnimationUrl(
                String value) {
            // Same null guard as setNormalUrl, so animationUrl_ is never null.
            value.getClass();

            animationUrl_ = value;
        }

        /**
         * <code>string animationUrl = 3;</code>
         */
        private void clearAnimationUrl() {

            // Resets the field to the empty string taken from the default instance.
            animationUrl_ = getDefaultInstance().getAnimationUrl();
        }

        /**
         * <code>string animationUrl = 3;</code>
         * @param value The bytes for animationUrl to set.
         */
        private void setAnimationUrlBytes(
                ByteString value) {
            // Rejects malformed UTF-8 before the field is changed.
            checkByteStringIsUtf8(value);


            animationUrl_ = value.toStringUtf8();
        }

        /**
         * <code>int64 expired = 4;</code>
         *
         * @param value The expired to set.
         */
        private void setExpired(long value) {

            expired_ = value;
        }

        /**
         * <code>int64 expired = 4;</code>
         */
        private void clearExpired() {

            // 0L is the field's default, so a cleared expired value cannot be told apart from one
            // explicitly set to 0.
            expired_ = 0L;
        }


        /**
         * <code>string normalUrl = 2;</code>
         *
         * @return The bytes for normalUrl.
         */
        public ByteString
        getNormalUrlBytes() {
            // Encodes normalUrl_ on every call with no cached bytes, so each call allocates: a
            // 3-character ASCII URL gives 3 bytes, and each é in it adds 2.
            return ByteString.copyFromUtf8(normalUrl_);
        }
        /**
         * <code>string animationUrl = 3;</code>
         *
         * @return The animationUrl.
         */
        public String getAnimationUrl() {
            return animationUrl_;
        }

        /**
         * <code>string animationUrl = 3;</code>
         *
         * @return The bytes for animationUrl.
         */
        public ByteString
        getAnimationUrlBytes() {
            // Like getNormalUrlBytes, this re-encodes on each call.
            return ByteString.copyFromUtf8(animationUrl_);
        }

        /**
         * <code>int64 expired = 4;</code>
         *
         * @return The expired.
         */
        public long getExpired() {
            return expired_;
        }

        /**
         * <code>string normalUrl = 2;</code>
         *
         * @return The normalUrl.
         */
        public String getNormalUrl() {
            return normalUrl_;
        }

        @Override
        public long getId() {
            return id_;
        }

        private void clearId() {

            // Clearing gives 0L, the same value an unset id has after parsing.
            id_ = 0L;
        }

        /**
         * Parses the buffer's remaining bytes into a new message. Malformed input throws
         * InvalidProtocolBufferException, and fields absent from the data keep their defaults.
         */
        public static ProfileInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            // The builder starts with every field at its default.
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ProfileInfo prototype) {
            // The builder starts with the prototype's field values; later edits go to the
            // builder's own instance, not to prototype.
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ProfileInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Reads a varint length prefix, then exactly that many bytes, leaving the stream at
            // the next message. It returns null if the stream is already at its end.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ProfileInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parses the whole ByteString as one message; malformed data throws
            // InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ProfileInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ProfileInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ProfileInfo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            // Reads the entire array as one message; unlike parseDelimitedFrom, it expects no
            // length prefix.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ProfileInfo parseFrom(byte[] data,
                                            ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ProfileInfo parseFrom(InputStream input)
                throws IOException {
            // Reads the stream to its end as one message, so it cannot split several messages from
            // one stream; parseDelimitedFrom does that.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ProfileInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ProfileInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            // Same as the overload above, but with no extension registry.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ProfileInfo parseFrom(CodedInputStream input)
                throws IOException {
            // Reads from the stream's current position up to its end or its current limit.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ProfileInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ProfileInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ProfileInfo> parser() {
            // Goes through getParserForType, which reaches the GET_PARSER case, so the first call
            // creates the shared parser.
            return DEFAULT_INSTANCE.getParserForType();
        }

    }
    /**
     * Read-only view implemented by both ProfileInfo and its Builder, so code that only reads
     * fields can accept either one.
     */
    public interface ProfileInfoOrBuilder extends MessageLiteOrBuilder {
        long getId();

        String getAnimationUrl();

        String getNormalUrl();

        public ByteString getNormalUrlBytes();

        ByteString getAnimationUrlBytes();

        long getExpired();

    }


    /**
     * Read-only view implemented by both AvatarFrameInfo and its Builder; it adds the
     * animationName accessors to the ProfileInfo set.
     */
    public interface AvatarFrameInfoOrBuilder extends MessageLiteOrBuilder {
        long getId();

        String getNormalUrl();

        String getAnimationUrl();

        String getAnimationName();

        ByteString getNormalUrlBytes();

        ByteString getAnimationUrlBytes();

        ByteString getAnimationNameBytes();

        long getExpired();
    }
    /**
     * Follows the same pattern as ProfileInfo, with an extra animationName string. Going by the
     * constants below, its fields are id 1, normalUrl 2, animationUrl 3, animationName 4 and
     * expired 5.
     */
    public static final class AvatarFrameInfo extends
            GeneratedMessageLite<AvatarFrameInfo, AvatarFrameInfo.Builder> implements
            AvatarFrameInfoOrBuilder {


        // animationUrl:动效头像地址，normalUrl:普通头像地址
        // animationName:动效名称
        //String 类型默认为 ""
        private String normalUrl_ = "";
        /**
         * All three strings start empty, and their setters refuse null, so the getters never
         * return null.
         */
        private String animationUrl_ = "";
        private String animationName_ = "";

        ///AvatarFrameInfo 对象过期时间戳
        private long expired_;
        private long id_;

        /**
         * 定义一些字段，对应于 .proto 文件中的成员变量
         */
        public static final int ID_FIELD_NUMBER = 1;
        public static final int NORMALURL_FIELD_NUMBER = 2;
        public static final int ANIMATION_URL_FIELD_NUMBER = 3;
        public static final int ANIMATION_NAME_FIELD_NUMBER = 4;
        public static final int EXPIRED_FIELD_NUMBER = 5;

        /**
         * Filled lazily by GET_PARSER under the same double-checked locking as in ProfileInfo.
         */
        private static volatile Parser<AvatarFrameInfo> PARSER;

        /**
         * Shared empty message that the parse overloads, newBuilder and the clear methods all
         * start from.
         */
        private static final AvatarFrameInfo DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new AvatarFrameInfo();
            // Registered in the static initializer so the runtime can find it before any parse or
            // builder call.
            GeneratedMessageLite.registerDefaultInstance(AvatarFrameInfo.class, DEFAULT_INSTANCE);
        }

        /**
         * Private, so instances come only from dynamicMethod, parsing or a Builder.
         */
        private AvatarFrameInfo() {}

        /**
         * Mutable front end: getters read the current instance, and each setter or clearer calls
         * copyOnWrite before the change and returns this.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<AvatarFrameInfo, Builder> implements
                AvatarFrameInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            ///并实现protobuf 接口内所有方法
            /**
             * <code>int64 id = 1;</code>
             *
             * @return The id.
             */
            public long getId() {
                // Reflects any setId or clearId already called on this builder.
                return instance.getId();
            }

            /**
             * <pre>
             * 普通头像地址
             * </pre>
             *
             * <code>string normalUrl = 2;</code>
             *
             * @return The normalUrl.
             */
            @Override
            public String getNormalUrl() {
                return instance.getNormalUrl();
            }

            /**
             * <pre>
             * 普通头像地址
             * </pre>
             *
             * <code>string normalUrl = 2;</code>
             *
             * @return The bytes for normalUrl.
             */
            @Override
            public ByteString
            getNormalUrlBytes() {
                return instance.getNormalUrlBytes();
            }

            /**
             * <pre>
             * 动效头像地址
             * </pre>
             *
             * <code>string animationUrl = 3;</code>
             *
             * @return The animationUrl.
             */
            @Override
            public String getAnimationUrl() {
                return instance.getAnimationUrl();
            }

            /**
             * <pre>
             * 动效头像地址
             * </pre>
             *
             * <code>string animationUrl = 3;</code>
             *
             * @return The bytes for animationUrl.
             */
            @Override
            public ByteString
            getAnimationUrlBytes() {
                return instance.getAnimationUrlBytes();
            }

            /**
             * <pre>
             * 动效名称，
             * </pre>
             *
             * <code>string animationName = 4;</code>
             *
             * @return The animationName.
             */
            @Override
            public String getAnimationName() {
                return instance.getAnimationName();
            }

            /**
             * <pre>
             * 动效名称，
             * </pre>
             *
             * <code>string animationName = 4;</code>
             *
             * @return The bytes for animationName.
             */
            @Override
            public ByteString
            getAnimationNameBytes() {
                return instance.getAnimationNameBytes();
            }

            /**
             * <code>int64 expired = 5;</code>
             *
             * @return The expired.
             */
            @Override
            public long getExpired() {
                return instance.getExpired();
            }

            /**
             * <code>int64 id = 1;</code>
             *
             * @param value The id to set.
             */
            public Builder setId(long value) {
                // copyOnWrite keeps a message already returned by build() from being changed by
                // this setter.
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            /**
             * <code>int64 id = 1;</code>
             */
            public Builder clearId() {
                copyOnWrite();
                // Resets id to 0L.
                instance.clearId();
                return this;

            }

            /**
             * <pre>
             * 普通头像地址
             * </pre>
             *
             * <code>string normalUrl = 2;</code>
             * @param value The normalUrl to set.
             */
            public Builder setNormalUrl(
                    String value) {
                copyOnWrite();
                // A null value throws NullPointerException before normalUrl changes.
                instance.setNormalUrl(value);
                return this;
            }

            /**
             * <pre>
             * 普通头像地址
             * </pre>
             *
             * <code>string normalUrl = 2;</code>
             */
            public Builder clearNormalUrl() {
                copyOnWrite();
                // Resets the field to the default instance's empty string.
                instance.clearNormalUrl();
                return this;
            }

            /**
             * <pre>
             * 普通头像地址
             * </pre>
             *
             * <code>string normalUrl = 2;</code>
             * @param value The bytes for normalUrl to set.
             */
            public Builder setNormalUrlBytes(
                    ByteString value) {
                copyOnWrite();
                // Malformed UTF-8 throws IllegalArgumentException and leaves the old value in
                // place.
                instance.setNormalUrlBytes(value);
                return this;
            }

            /**
             * <pre>
             * 动效头像地址
             * </pre>
             *
             * <code>string animationUrl = 3;</code>
             * @param value The animationUrl to set.
             */
            public Builder setAnimationUrl(
                    String value) {
                copyOnWrite();
                // A null value throws NullPointerException before animationUrl changes.
                instance.setAnimationUrl(value);
                return this;
            }

            /**
             * <pre>
             * 动效头像地址
             * </pre>
             *
             * <code>string animationUrl = 3;</code>
             */
            public Builder clearAnimationUrl() {
                copyOnWrite();
                instance.clearAnimationUrl();
                return this;
            }

            /**
             * <pre>
             * 动效头像地址
             * </pre>
             *
             * <code>string animationUrl = 3;</code>
             * @param value The bytes for animationUrl to set.
             */
            public Builder setAnimationUrlBytes(
                    ByteString value) {
                copyOnWrite();
                // Rejects malformed UTF-8 the same way as setNormalUrlBytes.
                instance.setAnimationUrlBytes(value);
                return this;
            }

            /**
             * <pre>
             * 动效名称，
             * </pre>
             *
             * <code>string animationName = 4;</code>
             *
             * @param value The animationName to set.
             */
            public Builder setAnimationName(
                    String value) {
                copyOnWrite();
                // A null name throws NullPointerException; an empty string is accepted and equals
                // the default.
                instance.setAnimationName(value);
                return this;
            }

            /**
             * <pre>
             * 动效名称，
             * </pre>
             *
             * <code>string animationName = 4;</code>
             */
            public Builder clearAnimationName() {
                copyOnWrite();
                // Resets the name to the empty string from the default instance.
                instance.clearAnimationName();
                return this;
            }

            /**
             * <pre>
             * 动效名称，
             * </pre>
             *
             * <code>string animationName = 4;</code>
             *
             * @param value The bytes for animationName to set.
             */
            public Builder setAnimationNameBytes(
                    ByteString value) {
                copyOnWrite();
                // Bytes are checked for UTF-8 before being stored as a String.
                instance.setAnimationNameBytes(value);
                return this;
            }

            /**
             * <code>int64 expired = 5;</code>
             *
             * @param value The expired to set.
             */
            public Builder setExpired(long value) {
                copyOnWrite();
                // Any long is accepted; 0 cannot be told apart from a cleared value.
                instance.setExpired(value);
                return this;
            }

            /**
             * <code>int64 expired = 5;</code>
             */
            public Builder clearExpired() {
                copyOnWrite();
                // Resets expired to 0L.
                instance.clearExpired();
                return this;
            }
        }

        /**
         * Same dispatch as ProfileInfo's, except that unknown MethodToInvoke values are caught by
         * an explicit default branch.
         */
        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh message with all five fields at their defaults.
                    return new AvatarFrameInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Five entries, one per field of this message; the runtime reads them together
                    // with the info string below, so the entries and the string must stay in step.
                    Object[] objects = new Object[]{
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, "631415"),
                            s.d(new byte[]{}, "62efff"),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),

                    };
                    String info =
                            s.d(new byte[]{}, "");
                    // The resulting layout decides how every AvatarFrameInfo is parsed and
                    // serialized.
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Unlocked fast read; the lock below is taken only while no parser exists yet.
                    Parser<AvatarFrameInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (AvatarFrameInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                // Only one thread can get here with PARSER still null, so a single
                                // parser is created and shared.
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<AvatarFrameInfo>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    // Returns 1, meaning initialized, with no field check, so isInitialized always
                    // holds.
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    // Nothing to store, since the flag above is constant.
                    return null;
                }
                default:
                    // Any other MethodToInvoke value is not supported for this type.
                    throw new UnsupportedOperationException();
            }
        }

        private void setId(long value) {
            id_ = value;
        }
        /**
         * <pre>
         * 普通头像地址
         * </pre>
         *
         * <code>string normalUrl = 2;</code>
         * @param value The normalUrl to set.
         */
        private void setNormalUrl(
                String value) {
            // Throws NullPointerException on null before assigning, so normalUrl_ is never null.
            value.getClass();

            normalUrl_ = value;
        }

        /**
         * <pre>
         * 普通头像地址
         * </pre>
         *
         * <code>string normalUrl = 2;</code>
         */
        private void clearNormalUrl() {

            // The default instance's normalUrl_ is the empty string from its initializer.
            normalUrl_ = getDefaultInstance().getNormalUrl();
        }

        /**
         * <pre>
         * 普通头像地址
         * </pre>
         *
         * <code>string normalUrl = 2;</code>
         * @param value The bytes for normalUrl to set.
         */
        private void setNormalUrlBytes(
                ByteString value) {
            // Throws IllegalArgumentException for bytes that are not valid UTF-8, before the field
            // is touched.
            checkByteStringIsUtf8(value);


            normalUrl_ = value.toStringUtf8();
        }

        /**
         * <pre>
         * 动效头像地址
         * </pre>
         *
         * <code>string animationUrl = 3;</code>
         * @param value The animationUrl to set.
         */
        private void setAnimationUrl(
                String value) {
            // Null guard that keeps animationUrl_ non-null.
            value.getClass();

            animationUrl_ = value;
        }

        /**
         * <pre>
         * 动效头像地址
         * </pre>
         *
         * <code>string animationUrl = 3;</code>
         */
        private void clearAnimationUrl() {

            animationUrl_ = getDefaultInstance().getAnimationUrl();
        }

        /**
         * <pre>
         * 动效头像地址
         * </pre>
         *
         * <code>string animationUrl = 3;</code>
         * @param value The bytes for animationUrl to set.
         */
        private void setAnimationUrlBytes(
                ByteString value) {
            // Rejects malformed UTF-8 instead of letting the conversion below replace bad bytes.
            checkByteStringIsUtf8(value);


            animationUrl_ = value.toStringUtf8();
        }

        /**
         * <pre>
         * 动效名称，
         * </pre>
         *
         * <code>string animationName = 4;</code>
         *
         * @param value The animationName to set.
         */
        private void setAnimationName(
                String value) {
            // Null guard that keeps animationName_ non-null.
            value.getClass();

            animationName_ = value;
        }

        /**
         * <pre>
         * 动效名称，
         * </pre>
         *
         * <code>string animationName = 4;</code>
         */
        private void clearAnimationName() {

            // Reads the empty string from DEFAULT_INSTANCE.
            animationName_ = getDefaultInstance().getAnimationName();
        }

        /**
         * <pre>
         * 动效名称，
         * </pre>
         *
         * <code>string animationName = 4;</code>
         *
         * @param value The bytes for animationName to set.
         */
        private void setAnimationNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            // Stored as a String; getAnimationNameBytes re-encodes it, so valid UTF-8 comes back
            // byte for byte.
            animationName_ = value.toStringUtf8();
        }

        /**
         * <code>int64 expired = 5;</code>
         *
         * @param value The expired to set.
         */
        private void setExpired(long value) {

            expired_ = value;
        }

        /**
         * <code>int64 expired = 5;</code>
         */
        private void clearExpired() {

            // Clearing to 0L matches the value an unparsed or unset expired has.
            expired_ = 0L;
        }

        /**
         * <pre>
         * 动效头像地址
         * </pre>
         *
         * <code>string animationUrl = 3;</code>
         *
         * @return The bytes for animationUrl.
         */
        @Override
        public ByteString
        getAnimationUrlBytes() {
            // Allocates a new ByteString on every call; a URL of n ASCII characters gives n bytes.
            return ByteString.copyFromUtf8(animationUrl_);
        }

        @Override
        public long getExpired() {
            // Returns 0 both when expired was never set and after clearExpired.
            return expired_;
        }

        /**
         * <code>int64 id = 1;</code>
         *
         * @return The id.
         */
        @Override
        public long getId() {
            return id_;
        }

        /**
         * <pre>
         * 动效头像地址
         * </pre>
         *
         * <code>string animationUrl = 3;</code>
         * @return The animationUrl.
         */
        @Override
        public String getAnimationUrl() {
            return animationUrl_;
        }

        /**
         * <pre>
         * 普通头像地址
         * </pre>
         * <code>string normalUrl = 2;</code>
         *
         * @return The normalUrl.
         */
        @Override
        public String getNormalUrl() {
            return normalUrl_;
        }

        /**
         * <pre>
         * 普通头像地址
         * </pre>
         *
         * <code>string normalUrl = 2;</code>
         *
         * @return The bytes for normalUrl.
         */
        @Override
        public ByteString
        getNormalUrlBytes() {
            // Re-encodes normalUrl_ each time it is called, with no caching.
            return ByteString.copyFromUtf8(normalUrl_);
        }

        /**
         * <pre>
         * 动效名称，
         * </pre>
         *
         * <code>string animationName = 4;</code>
         * @return The animationName.
         */
        @Override
        public String getAnimationName() {
            return animationName_;
        }

        /**
         * <pre>
         * 动效名称，
         * </pre>
         * <code>string animationName = 4;</code>
         * @return The bytes for animationName.
         */
        @Override
        public ByteString
        getAnimationNameBytes() {
            // An empty name encodes to zero bytes.
            return ByteString.copyFromUtf8(animationName_);
        }

        // 数据转化为AvatarFrameInfo
        public static AvatarFrameInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Reads the buffer's remaining bytes; malformed data throws
            // InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AvatarFrameInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AvatarFrameInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Reads a varint length prefix, then that many bytes, and returns null when the stream
            // is already at its end.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AvatarFrameInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AvatarFrameInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AvatarFrameInfo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            // Treats the whole array as one message, with no length prefix.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AvatarFrameInfo parseFrom(byte[] data,
                                                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AvatarFrameInfo parseFrom(InputStream input)
                throws IOException {
            // Consumes the stream to its end, so it is only suitable when the stream holds a
            // single message.
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AvatarFrameInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AvatarFrameInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            // Same delimited reading as above, but with no extension registry.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AvatarFrameInfo parseFrom(CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AvatarFrameInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Starts from the default instance, so every field is at its default.
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(AvatarFrameInfo prototype) {
            // Copies the prototype's values into the new builder; the prototype itself is not
            // changed by later edits.
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static AvatarFrameInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AvatarFrameInfo> parser() {
            // The first call creates the shared parser through the GET_PARSER branch; later calls
            // return the same one.
            return DEFAULT_INSTANCE.getParserForType();
        }

    }

}
