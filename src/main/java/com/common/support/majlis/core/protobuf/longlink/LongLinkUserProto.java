/*
 * Defines two protobuf-lite message types, UserWearMedal (seat, icon, rank) and HeadWearCard (id,
 * effect type, image, animation name, two int time values, user id), each paired with a read-only
 * OrBuilder interface. Every message exposes only getters; its setters are private and reached
 * only through its nested Builder, which calls copyOnWrite before each change so that messages
 * already built stay unchanged. Decoding goes through static parseFrom/parseDelimitedFrom
 * overloads that hand DEFAULT_INSTANCE to GeneratedMessageLite. The protobuf runtime then calls
 * back into dynamicMethod to get fresh instances, builders, the field schema and a shared parser.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import ijiami_SDK_Auth.s.s.s;

public final class LongLinkUserProto {
    /**
     * Holder for the nested message types only; the private constructor keeps it from being
     * instantiated.
     */
    private LongLinkUserProto() {}

    /**
     * Empty because no extensions are declared here; calling it with any registry leaves that
     * registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Immutable medal record. Instances come from the static factories or parsers, and the
     * protobuf runtime fills the fields directly during parsing.
     */
    public static final class UserWearMedal extends
            GeneratedMessageLite<UserWearMedal, UserWearMedal.Builder> implements
            UserWearMedalOrBuilder {
        /**
         * Only the runtime (through NEW_MUTABLE_INSTANCE) and the static initializer construct
         * this. Setting icon_ here means a fresh or default message returns a non-null string from
         * getIcon before any value is set.
         */
        private UserWearMedal() {
            icon_ = "";
        }
        /**
         * These field numbers are the tags used on the wire, so changing one breaks compatibility
         * with data already encoded under the old number.
         */
        public static final int SEAT_FIELD_NUMBER = 1;
        private int seat_;
        @java.lang.Override
        public int getSeat() {
            return seat_;
        }
        /**
         * Private so that only Builder, after copyOnWrite, can mutate an instance; no range check
         * is applied, so any int, negative ones included, is stored.
         */
        private void setSeat(int value) {

            seat_ = value;
        }
        /**
         * Zero is the proto3 default for an int field, so a cleared seat is not written when
         * serializing and reads back as 0.
         */
        private void clearSeat() {

            seat_ = 0;
        }

        public static final int ICON_FIELD_NUMBER = 2;
        private String icon_;
        @java.lang.Override
        public String getIcon() {
            return icon_;
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
        getIconBytes() {
            // Encodes the String to UTF-8 on every call and returns a new ByteString each time, so
            // the cost grows with the icon length.
            return com.google.protobuf.ByteString.copyFromUtf8(icon_);
        }
        private void setIcon(
                String value) {
            // Calling getClass on null throws NullPointerException before the assignment, which
            // keeps icon_ from ever holding null.
            value.getClass();

            icon_ = value;
        }
        private void clearIcon() {

            // Resets to whatever the default instance holds, which the constructor set, rather
            // than assigning null.
            icon_ = getDefaultInstance().getIcon();
        }
        private void setIconBytes(
                com.google.protobuf.ByteString value) {
            // Throws when the bytes are not valid UTF-8, so a string field never holds undecodable
            // text; only then are the bytes decoded into icon_.
            checkByteStringIsUtf8(value);
            icon_ = value.toStringUtf8();

        }

        public static final int RANK_FIELD_NUMBER = 3;
        private long rank_;
        @java.lang.Override
        public long getRank() {
            return rank_;
        }
        /**
         * Takes a full 64-bit value, unlike seat, which is limited to int range.
         */
        private void setRank(long value) {

            rank_ = value;
        }
        private void clearRank() {

            rank_ = 0L;
        }

        /**
         * Each parseFrom overload decodes one complete message from the given source, using
         * DEFAULT_INSTANCE as the prototype. Malformed input raises
         * InvalidProtocolBufferException, and fields missing from the data keep their defaults.
         */
        public static UserWearMedal parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * Same as the overload above, but passes the registry through so extensions could be
         * resolved; with none declared here, passing ExtensionRegistryLite.getEmptyRegistry()
         * behaves the same.
         */
        public static UserWearMedal parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserWearMedal parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserWearMedal parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Convenient for a payload already framed by the caller. The whole array must be exactly
         * one message, because trailing bytes would be read as more fields.
         */
        public static UserWearMedal parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserWearMedal parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads until the stream ends, so the stream must contain just this message. For several
         * messages on one stream, use parseDelimitedFrom.
         */
        public static UserWearMedal parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static UserWearMedal parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix, then exactly that many bytes. Returns null if the stream
         * is already at its end, so callers looping over a stream can use null as the stop signal.
         */
        public static UserWearMedal parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserWearMedal parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Lets a caller that already holds a CodedInputStream, such as one reading nested or
         * framed data, decode from its current position.
         */
        public static UserWearMedal parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static UserWearMedal parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * createBuilder asks dynamicMethod for NEW_BUILDER, and the cast narrows the generic
         * builder type it returns.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        /**
         * The returned builder starts from the prototype's field values, so it can derive a
         * changed copy, e.g. newBuilder(m).setRank(5L).build() keeps m's seat and icon with rank
         * 5, while m itself is not altered.
         */
        public static Builder newBuilder(UserWearMedal prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Mutable companion of UserWearMedal. Each setter or clearer first calls copyOnWrite,
         * which copies the shared instance if needed so that a message returned by an earlier
         * build() is not modified later. Getters read the current instance without copying.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserWearMedal, Builder> implements
                UserWearMedalOrBuilder {
            /**
             * Starts from the shared default instance. The first write copies it, so the default
             * instance itself is never modified.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @java.lang.Override
            public int getSeat() {
                return instance.getSeat();
            }
            /**
             * Example: newBuilder().setSeat(3).setRank(10L).build() yields a message with seat 3,
             * rank 10 and icon still at its default.
             */
            public Builder setSeat(int value) {
                copyOnWrite();
                instance.setSeat(value);
                return this;
            }
            public Builder clearSeat() {
                copyOnWrite();
                instance.clearSeat();
                return this;
            }

            @java.lang.Override
            public String getIcon() {
                return instance.getIcon();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getIconBytes() {
                return instance.getIconBytes();
            }
            /**
             * A null value throws NullPointerException from the message's setIcon after
             * copyOnWrite has already run, and the icon keeps its previous value.
             */
            public Builder setIcon(
                    String value) {
                copyOnWrite();
                instance.setIcon(value);
                return this;
            }
            public Builder clearIcon() {
                copyOnWrite();
                instance.clearIcon();
                return this;
            }
            /**
             * Accepts raw bytes, but they must be valid UTF-8 or the call throws, as checked in
             * the message's setIconBytes.
             */
            public Builder setIconBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setIconBytes(value);
                return this;
            }

            @java.lang.Override
            public long getRank() {
                return instance.getRank();
            }
            public Builder setRank(long value) {
                copyOnWrite();
                instance.setRank(value);
                return this;
            }
            public Builder clearRank() {
                copyOnWrite();
                instance.clearRank();
                return this;
            }
        }
        /**
         * Single callback through which GeneratedMessageLite obtains the per-type pieces it needs.
         * Each MethodToInvoke case below returns one of them, and arg0/arg1 are ignored by every
         * case handled here.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // Gives the runtime an empty mutable message to parse into or to copy into for
                // copyOnWrite.
                case NEW_MUTABLE_INSTANCE: {
                    return new UserWearMedal();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // newMessageInfo turns the info string and objects array into the schema the
                // runtime uses to parse and serialize this type. These values must therefore stay
                // in step with the fields declared above, or encoding and decoding will not match
                // them.
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            s.d(new byte[]{}, "dccd98"),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                    };
                    String info =
                            s.d(new byte[]{}, "");
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Double-checked locking: the volatile PARSER is read once into a local, and only
                // when it is still null is the class lock taken and PARSER checked again.
                // Concurrent first callers thus share one parser, and later calls take no lock.
                case GET_PARSER: {
                    com.google.protobuf.Parser<UserWearMedal> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserWearMedal.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<UserWearMedal>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                // Returns 1 because this type has no required fields, so every instance counts as
                // initialized and build() never fails for missing fields.
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                // Nothing needs to be memoized, because the answer above is fixed, so the call
                // just returns null.
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            // Reached for any MethodToInvoke value not listed above.
            throw new UnsupportedOperationException();
        }


        /**
         * Serves as the parse prototype, the builders' starting point and the source of
         * clearIcon's value.
         */
        private static final UserWearMedal DEFAULT_INSTANCE;
        static {
            // The instance is stored in the field before registration, so registerDefaultInstance
            // receives the same object that getDefaultInstance later returns.
            UserWearMedal defaultInstance = new UserWearMedal();
            DEFAULT_INSTANCE = defaultInstance;
            // Registration lets the runtime find this default instance by class, which it needs
            // when it meets this type without a direct reference to the class.
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserWearMedal.class, defaultInstance);
        }

        public static UserWearMedal getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile so that the double-checked locking in GET_PARSER publishes a fully constructed
         * parser to other threads.
         */
        private static volatile com.google.protobuf.Parser<UserWearMedal> PARSER;

        /**
         * getParserForType goes through dynamicMethod(GET_PARSER), so this returns the same lazily
         * created parser that the parseFrom overloads rely on.
         */
        public static com.google.protobuf.Parser<UserWearMedal> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view implemented by both UserWearMedal and its Builder, so code that only reads
     * seat, icon and rank can accept either one.
     */
    public interface UserWearMedalOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getSeat();

        String getIcon();
        com.google.protobuf.ByteString
        getIconBytes();

        long getRank();
    }
    /**
     * Immutable card record with the same structure as UserWearMedal, but with two string fields
     * and five numeric ones.
     */
    public static final class HeadWearCard extends
            GeneratedMessageLite<HeadWearCard, HeadWearCard.Builder> implements
            HeadWearCardOrBuilder {
        /**
         * Both string fields start non-null so that their getters never return null on a fresh or
         * default instance.
         */
        private HeadWearCard() {
            image_ = "";
            animationName_ = "";
        }
        /**
         * Field numbers 1 to 7 are the wire tags, and changing any of them breaks compatibility
         * with data already encoded.
         */
        public static final int ID_FIELD_NUMBER = 1;
        private int id_;
        @java.lang.Override
        public int getId() {
            return id_;
        }
        private void setId(int value) {

            id_ = value;
        }
        private void clearId() {

            id_ = 0;
        }

        public static final int EFFECTTYPE_FIELD_NUMBER = 2;
        private int effectType_;
        @java.lang.Override
        public int getEffectType() {
            return effectType_;
        }
        private void setEffectType(int value) {

            effectType_ = value;
        }
        private void clearEffectType() {

            effectType_ = 0;
        }

        public static final int IMAGE_FIELD_NUMBER = 3;
        private String image_;
        @java.lang.Override
        public String getImage() {
            return image_;
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
        getImageBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(image_);
        }
        private void setImage(
                String value) {
            // Rejects null with NullPointerException before assigning, as in the medal's setIcon.
            value.getClass();

            image_ = value;
        }
        private void clearImage() {

            image_ = getDefaultInstance().getImage();
        }
        private void setImageBytes(
                com.google.protobuf.ByteString value) {
            // Throws on invalid UTF-8, so image_ only ever holds decodable text.
            checkByteStringIsUtf8(value);
            image_ = value.toStringUtf8();

        }

        public static final int ANIMATIONNAME_FIELD_NUMBER = 4;
        private String animationName_;
        @java.lang.Override
        public String getAnimationName() {
            return animationName_;
        }
        @java.lang.Override
        public com.google.protobuf.ByteString
        getAnimationNameBytes() {
            // Encodes again on every call, so cache the result if it is read often.
            return com.google.protobuf.ByteString.copyFromUtf8(animationName_);
        }
        private void setAnimationName(
                String value) {
            // The getClass call makes a null argument throw instead of being stored.
            value.getClass();

            animationName_ = value;
        }
        private void clearAnimationName() {

            // Restores the default instance's value set in the constructor rather than null.
            animationName_ = getDefaultInstance().getAnimationName();
        }
        private void setAnimationNameBytes(
                com.google.protobuf.ByteString value) {
            // Validates the UTF-8 before decoding, as in setImageBytes.
            checkByteStringIsUtf8(value);
            animationName_ = value.toStringUtf8();

        }

        public static final int EXPIRETIMEUNIX_FIELD_NUMBER = 5;
        /**
         * A signed 32-bit int, so it holds values from -2147483648 to 2147483647, and no check
         * restricts it to non-negative values.
         */
        private int expireTimeUnix_;
        @java.lang.Override
        public int getExpireTimeUnix() {
            return expireTimeUnix_;
        }
        private void setExpireTimeUnix(int value) {

            expireTimeUnix_ = value;
        }
        private void clearExpireTimeUnix() {

            expireTimeUnix_ = 0;
        }

        public static final int ENDTIMEUNIXDIFF_FIELD_NUMBER = 6;
        /**
         * Also a signed int with no range check, so negative values pass through setters and
         * parsing unchanged.
         */
        private int endTimeUnixDiff_;
        @java.lang.Override
        public int getEndTimeUnixDiff() {
            return endTimeUnixDiff_;
        }
        private void setEndTimeUnixDiff(int value) {

            endTimeUnixDiff_ = value;
        }
        private void clearEndTimeUnixDiff() {

            endTimeUnixDiff_ = 0;
        }

        public static final int USERID_FIELD_NUMBER = 7;
        /**
         * A 64-bit value that, like the other scalars, is not written when it equals 0.
         */
        private long userId_;
        @java.lang.Override
        public long getUserId() {
            return userId_;
        }
        private void setUserId(long value) {

            userId_ = value;
        }
        private void clearUserId() {

            userId_ = 0L;
        }

        /**
         * These overloads mirror UserWearMedal's: each delegates to GeneratedMessageLite with
         * DEFAULT_INSTANCE and throws InvalidProtocolBufferException on malformed data.
         */
        public static HeadWearCard parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HeadWearCard parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HeadWearCard parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HeadWearCard parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HeadWearCard parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HeadWearCard parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HeadWearCard parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HeadWearCard parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read that returns null at the end of the stream, for reading a sequence
         * of cards from one stream.
         */
        public static HeadWearCard parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static HeadWearCard parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HeadWearCard parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HeadWearCard parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builds from the default instance, so all seven fields start at their defaults.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        /**
         * Copies the prototype's values into the new builder and leaves the prototype unchanged.
         */
        public static Builder newBuilder(HeadWearCard prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Mutable companion of HeadWearCard. Every setter and clearer calls copyOnWrite first, so
         * cards already built from this builder keep their values.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        HeadWearCard, Builder> implements
                HeadWearCardOrBuilder {
            /**
             * Starts from the shared default instance, which the first write copies, so the
             * default itself is never modified.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @java.lang.Override
            public int getId() {
                return instance.getId();
            }
            public Builder setId(int value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            @java.lang.Override
            public int getEffectType() {
                return instance.getEffectType();
            }
            public Builder setEffectType(int value) {
                copyOnWrite();
                instance.setEffectType(value);
                return this;
            }
            public Builder clearEffectType() {
                copyOnWrite();
                instance.clearEffectType();
                return this;
            }

            @java.lang.Override
            public String getImage() {
                return instance.getImage();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getImageBytes() {
                return instance.getImageBytes();
            }
            /**
             * A null value throws NullPointerException after copyOnWrite, and the previous image
             * is kept.
             */
            public Builder setImage(
                    String value) {
                copyOnWrite();
                instance.setImage(value);
                return this;
            }
            public Builder clearImage() {
                copyOnWrite();
                instance.clearImage();
                return this;
            }
            public Builder setImageBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setImageBytes(value);
                return this;
            }

            @java.lang.Override
            public String getAnimationName() {
                return instance.getAnimationName();
            }
            @java.lang.Override
            public com.google.protobuf.ByteString
            getAnimationNameBytes() {
                return instance.getAnimationNameBytes();
            }
            public Builder setAnimationName(
                    String value) {
                copyOnWrite();
                instance.setAnimationName(value);
                return this;
            }
            public Builder clearAnimationName() {
                copyOnWrite();
                instance.clearAnimationName();
                return this;
            }
            /**
             * Invalid UTF-8 bytes make this throw before animationName_ is changed.
             */
            public Builder setAnimationNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAnimationNameBytes(value);
                return this;
            }

            @java.lang.Override
            public int getExpireTimeUnix() {
                return instance.getExpireTimeUnix();
            }
            public Builder setExpireTimeUnix(int value) {
                copyOnWrite();
                instance.setExpireTimeUnix(value);
                return this;
            }
            public Builder clearExpireTimeUnix() {
                copyOnWrite();
                instance.clearExpireTimeUnix();
                return this;
            }

            @java.lang.Override
            public int getEndTimeUnixDiff() {
                return instance.getEndTimeUnixDiff();
            }
            public Builder setEndTimeUnixDiff(int value) {
                copyOnWrite();
                instance.setEndTimeUnixDiff(value);
                return this;
            }
            public Builder clearEndTimeUnixDiff() {
                copyOnWrite();
                instance.clearEndTimeUnixDiff();
                return this;
            }

            @java.lang.Override
            public long getUserId() {
                return instance.getUserId();
            }
            /**
             * Example: newBuilder().setId(7).setUserId(42L).build() gives a card with id 7, user
             * id 42 and every other field at its default.
             */
            public Builder setUserId(long value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }
            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }
        }
        /**
         * Same dispatch as UserWearMedal.dynamicMethod, but it creates and returns HeadWearCard
         * objects.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new HeadWearCard();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // The seven entries and the info string go to newMessageInfo as the schema for
                // this type, and they must stay consistent with the fields above for parsing and
                // serialization to line up.
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, ""),
                            s.d(new byte[]{}, "08601c"),
                            s.d(new byte[]{}, ""),
                    };
                    String info =
                            s.d(new byte[]{}, "");
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Lazily creates one shared parser under the class lock, using the same
                // double-checked pattern with the volatile PARSER.
                case GET_PARSER: {
                    com.google.protobuf.Parser<HeadWearCard> parser = PARSER;
                    if (parser == null) {
                        synchronized (HeadWearCard.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<HeadWearCard>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                // Always initialized because no fields are required, so build() cannot fail on
                // missing values.
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            // Thrown for any MethodToInvoke value this switch does not list.
            throw new UnsupportedOperationException();
        }


        private static final HeadWearCard DEFAULT_INSTANCE;
        static {
            // Assigned before registration so the registered object and getDefaultInstance agree.
            HeadWearCard defaultInstance = new HeadWearCard();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    HeadWearCard.class, defaultInstance);
        }

        public static HeadWearCard getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile for safe publication under the double-checked locking in GET_PARSER.
         */
        private static volatile com.google.protobuf.Parser<HeadWearCard> PARSER;

        /**
         * Returns the parser created through dynamicMethod(GET_PARSER), which is shared by all
         * callers.
         */
        public static com.google.protobuf.Parser<HeadWearCard> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by HeadWearCard and its Builder, so readers of the seven fields can
     * accept either one.
     */
    public interface HeadWearCardOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getId();

        int getEffectType();

        String getImage();
        com.google.protobuf.ByteString
        getImageBytes();

        String getAnimationName();
        com.google.protobuf.ByteString
        getAnimationNameBytes();

        int getExpireTimeUnix();

        int getEndTimeUnixDiff();

        long getUserId();
    }

}
