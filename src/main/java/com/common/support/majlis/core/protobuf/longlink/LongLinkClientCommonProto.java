/*
 * Holds six protobuf-lite message classes: a status record, an authentication request with user,
 * token, device, language, version and app values, a reply carrying a server time, and request,
 * response and notification envelopes that wrap an opaque byte body with an int head. Request and
 * response envelopes also carry a string-to-string metadata map, and the response nests a Status.
 * Each message keeps its fields private and is changed only through its nested Builder, which
 * calls copyOnWrite before forwarding to the message's private setters. The protobuf runtime
 * reaches every type through dynamicMethod for instances, builders, the shared default, a lazily
 * created parser and the field table.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import ijiami_SDK_Auth.s.s.s;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

/**
 * Non-instantiable holder that only nests the message classes and the read interfaces each message
 * shares with its Builder.
 */
public final class LongLinkClientCommonProto {
    private LongLinkClientCommonProto() {
    }

    /**
     * Nothing is registered because every message here extends plain GeneratedMessageLite and
     * declares no extensions; the method keeps the usual setup call available to callers.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * Status record with two int codes and a text message; BusinessRes embeds one as its status
     * field.
     */
    public static final class Status extends GeneratedMessageLite<Status, Status.Builder> implements StatusOrBuilder {
        /**
         * Wire tags are srvCode 1, code 2 and message 3, so the wire order differs from the order
         * the getters appear in; changing a number stops already-encoded bytes from decoding into
         * the same field.
         */
        public static final int CODE_FIELD_NUMBER = 2;
        public static final int MESSAGE_FIELD_NUMBER = 3;
        public static final int SRVCODE_FIELD_NUMBER = 1;
        /**
         * All three fields start at their proto3 defaults (0, 0 and empty text), the same values
         * an absent field decodes to, so a zero code cannot be told apart from one that was never
         * sent.
         */
        private int code_;
        private String message_ = "";
        private int srvCode_;
        /**
         * Shared immutable prototype: builders start from it, the parser is based on it, and
         * clearMessage reads its reset value from it.
         */
        private static final Status DEFAULT_INSTANCE = new Status();
        /**
         * Created on the first GET_PARSER request in dynamicMethod; volatile so a parser assigned
         * by one thread is seen fully constructed by threads that read it outside the lock.
         */
        private static volatile Parser<Status> PARSER;

        static {
            // Registers the prototype with the runtime so the default instance can be looked up by
            // class rather than only through this field.
            GeneratedMessageLite.registerDefaultInstance(Status.class, DEFAULT_INSTANCE);
        }

        /**
         * Private so new instances come only from the prototype, the parser or the
         * NEW_MUTABLE_INSTANCE branch.
         */
        private Status() {
        }

        /**
         * Decodes one complete serialized message; fields absent from the bytes keep their
         * defaults and malformed input throws InvalidProtocolBufferException.
         */
        public static Status parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (Status) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        /**
         * Because no extensions are declared here, the registry argument does not change which
         * fields are read.
         */
        public static Status parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Status) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        /**
         * Same decoding as the byte-array form, reading directly from an immutable ByteString.
         */
        public static Status parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (Status) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Status parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Status) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        /**
         * Decodes the buffer's remaining bytes as a single message.
         */
        public static Status parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (Status) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Status parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Status) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        /**
         * Treats everything up to the end of the stream as one message, so it cannot split several
         * messages sent back to back; parseDelimitedFrom handles that case.
         */
        public static Status parseFrom(InputStream inputStream) throws IOException {
            return (Status) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Status parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Status) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * Reads from a CodedInputStream the caller already owns, so the caller controls size
         * limits and can keep reading the same stream afterwards.
         */
        public static Status parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (Status) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Status parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Status) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so consecutive messages
         * can share one stream; returns null when the stream is already at its end instead of
         * throwing.
         */
        public static Status parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Status) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Status parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Status) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * Starts from the empty prototype, so every field is at its default until set.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Starts preloaded with the given message's values, which lets callers make a changed copy
         * while the original stays as it was.
         */
        public static Builder newBuilder(Status status) {
            return DEFAULT_INSTANCE.createBuilder(status);
        }

        /**
         * Mutable front for Status: getters read the wrapped instance, and every setter and clear
         * first calls copyOnWrite so a message already returned by build() is copied rather than
         * changed in place.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Status, Builder> implements StatusOrBuilder {
            private Builder() {
                super(Status.DEFAULT_INSTANCE);
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.StatusOrBuilder
            public int getSrvCode() {
                return ((Status) this.instance).getSrvCode();
            }

            /**
             * Any int is accepted, negatives included; setting zero has the same encoded effect as
             * clearing, since proto3 does not write default scalars.
             */
            public Builder setSrvCode(int i) {
                copyOnWrite();
                ((Status) this.instance).setSrvCode(i);
                return this;
            }

            public Builder clearSrvCode() {
                copyOnWrite();
                ((Status) this.instance).clearSrvCode();
                return this;
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.StatusOrBuilder
            public int getCode() {
                return ((Status) this.instance).getCode();
            }

            /**
             * No range check is made; the value is stored as given.
             */
            public Builder setCode(int i) {
                copyOnWrite();
                ((Status) this.instance).setCode(i);
                return this;
            }

            public Builder clearCode() {
                copyOnWrite();
                ((Status) this.instance).clearCode();
                return this;
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.StatusOrBuilder
            public String getMessage() {
                return ((Status) this.instance).getMessage();
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.StatusOrBuilder
            public ByteString getMessageBytes() {
                return ((Status) this.instance).getMessageBytes();
            }

            /**
             * A null argument makes the instance setter throw NullPointerException after
             * copyOnWrite has run; the empty string is accepted and encodes the same as an unset
             * field.
             */
            public Builder setMessage(String str) {
                copyOnWrite();
                ((Status) this.instance).setMessage(str);
                return this;
            }

            public Builder clearMessage() {
                copyOnWrite();
                ((Status) this.instance).clearMessage();
                return this;
            }

            /**
             * The bytes are checked as UTF-8 before being stored as text; ill-formed bytes throw
             * IllegalArgumentException and the field keeps its previous value.
             */
            public Builder setMessageBytes(ByteString byteString) {
                copyOnWrite();
                ((Status) this.instance).setMessageBytes(byteString);
                return this;
            }
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.StatusOrBuilder
        public int getSrvCode() {
            return this.srvCode_;
        }

        /**
         * Private, so code outside this class can change a Status only by going through its
         * Builder.
         */
        private void setSrvCode(int i) {
            this.srvCode_ = i;
        }

        private void clearSrvCode() {
            this.srvCode_ = 0;
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.StatusOrBuilder
        public int getCode() {
            return this.code_;
        }

        private void setCode(int i) {
            this.code_ = i;
        }

        private void clearCode() {
            this.code_ = 0;
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.StatusOrBuilder
        public String getMessage() {
            return this.message_;
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.StatusOrBuilder
        public ByteString getMessageBytes() {
            // Encodes the stored String to UTF-8 on each call and returns a new ByteString every
            // time, so callers using it repeatedly should keep the result.
            return ByteString.copyFromUtf8(this.message_);
        }

        private void setMessage(String str) {
            // Dereferences the argument only to throw NullPointerException on null before the
            // field is assigned.
            str.getClass();
            this.message_ = str;
        }

        private void clearMessage() {
            // Resets to the prototype's empty string rather than null, so readers after a clear
            // still get a usable String.
            this.message_ = getDefaultInstance().getMessage();
        }

        private void setMessageBytes(ByteString byteString) {
            // Validation happens before conversion, so an ill-formed sequence throws
            // IllegalArgumentException and message_ is not overwritten.
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.message_ = byteString.toStringUtf8();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    // Fresh empty instance that the parser fills and that copyOnWrite copies
                    // values into.
                    return new Status();
                case NEW_BUILDER:
                    // Each call returns a new Builder wrapping the prototype until its first
                    // write.
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // The array and the second argument form the message-info table the runtime
                    // uses to read, write and compare fields; the array has three entries, one per
                    // field declared above, and its layout must stay consistent with those fields.
                    Object[] objArr = {s.d(new byte[0], ""), s.d(new byte[0], ""), s.d(new byte[0], "")};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, s.d(new byte[0], ""), objArr);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked creation: the unlocked read serves the common case, and the
                    // second read inside the lock stops two racing threads from each installing
                    // their own parser.
                    Parser<Status> parser = PARSER;
                    if (parser == null) {
                        synchronized (Status.class) {
                            parser = PARSER;
                            if (parser == null) {
                                // The parser works from the default instance, so every parse
                                // begins from an empty Status.
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Returns the constant 1, so the runtime treats every instance as initialized
                    // and build() does not reject a Status for unset fields.
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    // Nothing is stored because the answer above is fixed.
                    return null;
                default:
                    // Operations not handled here are reported as unsupported instead of being
                    // ignored.
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * The shared empty instance; getStatus in BusinessRes returns it when no status is held.
         */
        public static Status getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Hands back the same lazily created parser that the GET_PARSER branch produces.
         */
        public static Parser<Status> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view shared by Status and its Builder, so code that only reads values can accept
     * either.
     */
    public interface StatusOrBuilder extends MessageLiteOrBuilder {
        int getCode();

        String getMessage();

        ByteString getMessageBytes();

        int getSrvCode();
    }

    /**
     * Authentication request with ten fields: uid, token, device type and number, language, a
     * numeric and a text version, app id, and two long values named pts and sysPts.
     */
    public static final class Auth extends GeneratedMessageLite<Auth, Auth.Builder> implements AuthOrBuilder {
        /**
         * Tags run 1 to 10 in the order uid, token, deviceType, deviceNo, language, version,
         * appId, pts, sysPts, versionStr; the constants are sorted by name, not by number.
         */
        public static final int APPID_FIELD_NUMBER = 7;
        public static final int DEVICENO_FIELD_NUMBER = 4;
        public static final int DEVICETYPE_FIELD_NUMBER = 3;
        public static final int LANGUAGE_FIELD_NUMBER = 5;
        public static final int PTS_FIELD_NUMBER = 8;
        public static final int SYSPTS_FIELD_NUMBER = 9;
        public static final int TOKEN_FIELD_NUMBER = 2;
        public static final int UID_FIELD_NUMBER = 1;
        public static final int VERSIONSTR_FIELD_NUMBER = 10;
        public static final int VERSION_FIELD_NUMBER = 6;
        /**
         * Numeric fields default to zero and the three text fields to the empty string, matching
         * what an absent field decodes to.
         */
        private int appId_;
        private int deviceType_;
        private int language_;
        /**
         * Both pts values are 64-bit, unlike the int fields around them, so they keep the full
         * long range.
         */
        private long pts_;
        private long sysPts_;
        private long uid_;
        private int version_;
        private String token_ = "";
        private String deviceNo_ = "";
        private String versionStr_ = "";
        /**
         * Prototype used by builders, the parser and the text clear methods, as in Status.
         */
        private static final Auth DEFAULT_INSTANCE = new Auth();
        private static volatile Parser<Auth> PARSER;

        static {
            // Makes the prototype findable by class through the runtime.
            GeneratedMessageLite.registerDefaultInstance(Auth.class, DEFAULT_INSTANCE);
        }

        private Auth() {
        }

        /**
         * Absent fields decode to their defaults; malformed bytes throw
         * InvalidProtocolBufferException.
         */
        public static Auth parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (Auth) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static Auth parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Auth) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static Auth parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (Auth) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Auth parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Auth) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Auth parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (Auth) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Auth parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Auth) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        /**
         * Consumes the whole stream as one Auth message.
         */
        public static Auth parseFrom(InputStream inputStream) throws IOException {
            return (Auth) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Auth parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Auth) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Auth parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (Auth) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Auth parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Auth) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        /**
         * Length-prefixed read for streams holding several messages; returns null at end of
         * stream.
         */
        public static Auth parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Auth) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Auth parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Auth) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Copy-and-modify entry point: the given message's values seed the builder and the
         * original stays unchanged.
         */
        public static Builder newBuilder(Auth auth) {
            return DEFAULT_INSTANCE.createBuilder(auth);
        }

        /**
         * Builder for Auth; every mutator calls copyOnWrite before forwarding, so a previously
         * built Auth keeps its values.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Auth, Builder> implements AuthOrBuilder {
            private Builder() {
                super(Auth.DEFAULT_INSTANCE);
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
            public long getUid() {
                return ((Auth) this.instance).getUid();
            }

            /**
             * Any long is accepted; zero encodes the same as clearing.
             */
            public Builder setUid(long j) {
                copyOnWrite();
                ((Auth) this.instance).setUid(j);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((Auth) this.instance).clearUid();
                return this;
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
            public String getToken() {
                return ((Auth) this.instance).getToken();
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
            public ByteString getTokenBytes() {
                return ((Auth) this.instance).getTokenBytes();
            }

            /**
             * Null is rejected with NullPointerException by the instance setter; empty text is
             * allowed and is not written to the wire.
             */
            public Builder setToken(String str) {
                copyOnWrite();
                ((Auth) this.instance).setToken(str);
                return this;
            }

            public Builder clearToken() {
                copyOnWrite();
                ((Auth) this.instance).clearToken();
                return this;
            }

            /**
             * Invalid UTF-8 throws IllegalArgumentException and the token stays as it was.
             */
            public Builder setTokenBytes(ByteString byteString) {
                copyOnWrite();
                ((Auth) this.instance).setTokenBytes(byteString);
                return this;
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
            public int getDeviceType() {
                return ((Auth) this.instance).getDeviceType();
            }

            /**
             * The int is stored as given with no range or enum check.
             */
            public Builder setDeviceType(int i) {
                copyOnWrite();
                ((Auth) this.instance).setDeviceType(i);
                return this;
            }

            public Builder clearDeviceType() {
                copyOnWrite();
                ((Auth) this.instance).clearDeviceType();
                return this;
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
            public String getDeviceNo() {
                return ((Auth) this.instance).getDeviceNo();
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
            public ByteString getDeviceNoBytes() {
                return ((Auth) this.instance).getDeviceNoBytes();
            }

            /**
             * Null is rejected; the value replaces any previous device number.
             */
            public Builder setDeviceNo(String str) {
                copyOnWrite();
                ((Auth) this.instance).setDeviceNo(str);
                return this;
            }

            public Builder clearDeviceNo() {
                copyOnWrite();
                ((Auth) this.instance).clearDeviceNo();
                return this;
            }

            /**
             * Same UTF-8 check as setTokenBytes before the bytes are stored as text.
             */
            public Builder setDeviceNoBytes(ByteString byteString) {
                copyOnWrite();
                ((Auth) this.instance).setDeviceNoBytes(byteString);
                return this;
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
            public int getLanguage() {
                return ((Auth) this.instance).getLanguage();
            }

            /**
             * Stored as a plain int; no range check is applied.
             */
            public Builder setLanguage(int i) {
                copyOnWrite();
                ((Auth) this.instance).setLanguage(i);
                return this;
            }

            public Builder clearLanguage() {
                copyOnWrite();
                ((Auth) this.instance).clearLanguage();
                return this;
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
            public int getVersion() {
                return ((Auth) this.instance).getVersion();
            }

            /**
             * The numeric version and versionStr are independent fields; setting one does not
             * update the other.
             */
            public Builder setVersion(int i) {
                copyOnWrite();
                ((Auth) this.instance).setVersion(i);
                return this;
            }

            public Builder clearVersion() {
                copyOnWrite();
                ((Auth) this.instance).clearVersion();
                return this;
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
            public int getAppId() {
                return ((Auth) this.instance).getAppId();
            }

            /**
             * No validation; zero is indistinguishable on the wire from an unset app id.
             */
            public Builder setAppId(int i) {
                copyOnWrite();
                ((Auth) this.instance).setAppId(i);
                return this;
            }

            public Builder clearAppId() {
                copyOnWrite();
                ((Auth) this.instance).clearAppId();
                return this;
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
            public long getPts() {
                return ((Auth) this.instance).getPts();
            }

            /**
             * Any long is accepted and stored as given.
             */
            public Builder setPts(long j) {
                copyOnWrite();
                ((Auth) this.instance).setPts(j);
                return this;
            }

            public Builder clearPts() {
                copyOnWrite();
                ((Auth) this.instance).clearPts();
                return this;
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
            public long getSysPts() {
                return ((Auth) this.instance).getSysPts();
            }

            /**
             * Independent of pts; the two values are set and cleared separately.
             */
            public Builder setSysPts(long j) {
                copyOnWrite();
                ((Auth) this.instance).setSysPts(j);
                return this;
            }

            public Builder clearSysPts() {
                copyOnWrite();
                ((Auth) this.instance).clearSysPts();
                return this;
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
            public String getVersionStr() {
                return ((Auth) this.instance).getVersionStr();
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
            public ByteString getVersionStrBytes() {
                return ((Auth) this.instance).getVersionStrBytes();
            }

            /**
             * Null is rejected by the instance setter; the empty string encodes like an unset
             * field.
             */
            public Builder setVersionStr(String str) {
                copyOnWrite();
                ((Auth) this.instance).setVersionStr(str);
                return this;
            }

            public Builder clearVersionStr() {
                copyOnWrite();
                ((Auth) this.instance).clearVersionStr();
                return this;
            }

            /**
             * The bytes must be valid UTF-8 or IllegalArgumentException is thrown and the old text
             * is kept.
             */
            public Builder setVersionStrBytes(ByteString byteString) {
                copyOnWrite();
                ((Auth) this.instance).setVersionStrBytes(byteString);
                return this;
            }
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
        public long getUid() {
            return this.uid_;
        }

        /**
         * Private, so only the Builder can change uid on an Auth.
         */
        private void setUid(long j) {
            this.uid_ = j;
        }

        private void clearUid() {
            this.uid_ = 0L;
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
        public String getToken() {
            return this.token_;
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
        public ByteString getTokenBytes() {
            // A new ByteString is encoded from the token on every call.
            return ByteString.copyFromUtf8(this.token_);
        }

        private void setToken(String str) {
            // Throws NullPointerException on null before the field is touched.
            str.getClass();
            this.token_ = str;
        }

        private void clearToken() {
            // Resets to the prototype's empty string, not null.
            this.token_ = getDefaultInstance().getToken();
        }

        private void setTokenBytes(ByteString byteString) {
            // Checks the bytes are well-formed UTF-8 before converting them to the stored String.
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.token_ = byteString.toStringUtf8();
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
        public int getDeviceType() {
            return this.deviceType_;
        }

        private void setDeviceType(int i) {
            this.deviceType_ = i;
        }

        private void clearDeviceType() {
            this.deviceType_ = 0;
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
        public String getDeviceNo() {
            return this.deviceNo_;
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
        public ByteString getDeviceNoBytes() {
            // Encodes deviceNo_ freshly on each call.
            return ByteString.copyFromUtf8(this.deviceNo_);
        }

        private void setDeviceNo(String str) {
            // Null check before assignment, as for the other text fields.
            str.getClass();
            this.deviceNo_ = str;
        }

        private void clearDeviceNo() {
            // Reset value comes from the default instance, which is the empty string.
            this.deviceNo_ = getDefaultInstance().getDeviceNo();
        }

        private void setDeviceNoBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            // Ill-formed UTF-8 throws before deviceNo_ changes.
            this.deviceNo_ = byteString.toStringUtf8();
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
        public int getLanguage() {
            return this.language_;
        }

        private void setLanguage(int i) {
            this.language_ = i;
        }

        private void clearLanguage() {
            this.language_ = 0;
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
        public int getVersion() {
            return this.version_;
        }

        private void setVersion(int i) {
            this.version_ = i;
        }

        private void clearVersion() {
            this.version_ = 0;
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
        public int getAppId() {
            return this.appId_;
        }

        private void setAppId(int i) {
            this.appId_ = i;
        }

        private void clearAppId() {
            this.appId_ = 0;
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
        public long getPts() {
            return this.pts_;
        }

        private void setPts(long j) {
            this.pts_ = j;
        }

        private void clearPts() {
            this.pts_ = 0L;
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
        public long getSysPts() {
            return this.sysPts_;
        }

        private void setSysPts(long j) {
            this.sysPts_ = j;
        }

        private void clearSysPts() {
            this.sysPts_ = 0L;
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
        public String getVersionStr() {
            return this.versionStr_;
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthOrBuilder
        public ByteString getVersionStrBytes() {
            // Encodes versionStr_ to UTF-8 anew on each call.
            return ByteString.copyFromUtf8(this.versionStr_);
        }

        private void setVersionStr(String str) {
            str.getClass();
            // Null check before assignment.
            this.versionStr_ = str;
        }

        private void clearVersionStr() {
            // Resets to the prototype's empty string.
            this.versionStr_ = getDefaultInstance().getVersionStr();
        }

        private void setVersionStrBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            // Validates UTF-8 before replacing versionStr_.
            this.versionStr_ = byteString.toStringUtf8();
        }

        /**
         * Runtime hook for Auth, handling the same operations as the Status version; obj and obj2
         * are not read.
         */
        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Auth();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // Ten entries, one for each field declared above; the runtime relies on the
                    // array's layout matching those fields, so it must change together with them.
                    Object[] objArr = {s.d(new byte[0], "176819"), s.d(new byte[0], ""), s.d(new byte[0], ""), s.d(new byte[0], ""), s.d(new byte[0], ""), s.d(new byte[0], "33922a"), s.d(new byte[0], ""), s.d(new byte[0], ""), s.d(new byte[0], ""), s.d(new byte[0], "")};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, s.d(new byte[0], ""), objArr);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked lazy creation; the second read inside the lock keeps one
                    // parser even when threads race.
                    Parser<Auth> parser = PARSER;
                    if (parser == null) {
                        synchronized (Auth.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Constant 1, so build() and parsing do not fail an initialization check for
                    // Auth.
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Shared empty Auth with every field at its default.
         */
        public static Auth getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the parser created by the GET_PARSER branch.
         */
        public static Parser<Auth> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read methods common to Auth and its Builder.
     */
    public interface AuthOrBuilder extends MessageLiteOrBuilder {
        int getAppId();

        String getDeviceNo();

        ByteString getDeviceNoBytes();

        int getDeviceType();

        int getLanguage();

        long getPts();

        long getSysPts();

        String getToken();

        ByteString getTokenBytes();

        long getUid();

        int getVersion();

        String getVersionStr();

        ByteString getVersionStrBytes();
    }

    /**
     * Request envelope: an int head, a string-to-string metadata map and an opaque byte body that
     * this class stores without interpreting.
     */
    public static final class BusinessReq extends GeneratedMessageLite<BusinessReq, BusinessReq.Builder> implements BusinessReqOrBuilder {
        /**
         * Tags are msgHead 1, metadata 2 and body 3.
         */
        public static final int BODY_FIELD_NUMBER = 3;
        public static final int METADATA_FIELD_NUMBER = 2;
        public static final int MSGHEAD_FIELD_NUMBER = 1;
        /**
         * Zero by default and when absent from the wire.
         */
        private int msgHead_;
        private static final BusinessReq DEFAULT_INSTANCE = new BusinessReq();
        private static volatile Parser<BusinessReq> PARSER;
        /**
         * Starts as the shared empty, immutable map field; the first write swaps in a private
         * mutable copy inside internalGetMutableMetadata.
         */
        private MapFieldLite<String, String> metadata_ = MapFieldLite.emptyMapField();
        /**
         * Defaults to the empty ByteString, not null, so getBody always has a value to return
         * before any set.
         */
        private ByteString body_ = ByteString.EMPTY;

        static {
            GeneratedMessageLite.registerDefaultInstance(BusinessReq.class, DEFAULT_INSTANCE);
        }

        private BusinessReq() {
        }

        /**
         * Map entries in the input are collected into metadata_; if the same key appears twice,
         * the later entry's value is kept.
         */
        public static BusinessReq parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (BusinessReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static BusinessReq parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (BusinessReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static BusinessReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (BusinessReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static BusinessReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (BusinessReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static BusinessReq parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (BusinessReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static BusinessReq parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (BusinessReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        /**
         * Reads the stream to its end as one message.
         */
        public static BusinessReq parseFrom(InputStream inputStream) throws IOException {
            return (BusinessReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static BusinessReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BusinessReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static BusinessReq parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (BusinessReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static BusinessReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BusinessReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        /**
         * Length-prefixed read; null when the stream is already exhausted.
         */
        public static BusinessReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (BusinessReq) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static BusinessReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BusinessReq) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Seeds a builder with an existing request's head, metadata and body.
         */
        public static Builder newBuilder(BusinessReq businessReq) {
            return DEFAULT_INSTANCE.createBuilder(businessReq);
        }

        /**
         * Builder for BusinessReq; map writes go through getMutableMetadataMap after copyOnWrite,
         * so built requests keep their metadata.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<BusinessReq, Builder> implements BusinessReqOrBuilder {
            private Builder() {
                super(BusinessReq.DEFAULT_INSTANCE);
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessReqOrBuilder
            public int getMsgHead() {
                return ((BusinessReq) this.instance).getMsgHead();
            }

            /**
             * Any int is accepted; zero encodes like an unset head.
             */
            public Builder setMsgHead(int i) {
                copyOnWrite();
                ((BusinessReq) this.instance).setMsgHead(i);
                return this;
            }

            public Builder clearMsgHead() {
                copyOnWrite();
                ((BusinessReq) this.instance).clearMsgHead();
                return this;
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessReqOrBuilder
            public int getMetadataCount() {
                // Counts entries through the read-only view of the current instance's map.
                return ((BusinessReq) this.instance).getMetadataMap().size();
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessReqOrBuilder
            public boolean containsMetadata(String str) {
                // A null key throws NullPointerException before the lookup.
                str.getClass();
                return ((BusinessReq) this.instance).getMetadataMap().containsKey(str);
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessReqOrBuilder
            @Deprecated
            public Map<String, String> getMetadata() {
                // Deprecated alias that returns the same view as getMetadataMap.
                return getMetadataMap();
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessReqOrBuilder
            public Map<String, String> getMetadataMap() {
                // A view taken here can go stale: a later write may replace the instance through
                // copyOnWrite or the map through internalGetMutableMetadata, and the old view
                // keeps showing the earlier map.
                return Collections.unmodifiableMap(((BusinessReq) this.instance).getMetadataMap());
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessReqOrBuilder
            public String getMetadataOrDefault(String str, String str2) {
                // When the key is absent the fallback str2 is returned as given, null included; a
                // present key returns its stored value.
                str.getClass();
                Map<String, String> metadataMap = ((BusinessReq) this.instance).getMetadataMap();
                return metadataMap.containsKey(str) ? metadataMap.get(str) : str2;
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessReqOrBuilder
            public String getMetadataOrThrow(String str) {
                str.getClass();
                Map<String, String> metadataMap = ((BusinessReq) this.instance).getMetadataMap();
                // An absent key throws IllegalArgumentException, which carries no message text
                // naming the key.
                if (metadataMap.containsKey(str)) {
                    return metadataMap.get(str);
                }
                throw new IllegalArgumentException();
            }

            public Builder clearMetadata() {
                // Empties the mutable map after copyOnWrite, so the encoded request then has no
                // metadata entries.
                copyOnWrite();
                ((BusinessReq) this.instance).getMutableMetadataMap().clear();
                return this;
            }

            public Builder removeMetadata(String str) {
                // The null check runs before copyOnWrite, so a null key fails without copying the
                // instance; removing an absent key changes nothing.
                str.getClass();
                copyOnWrite();
                ((BusinessReq) this.instance).getMutableMetadataMap().remove(str);
                return this;
            }

            /**
             * Both key and value are null-checked before any copy; the map holds one value per
             * key, so put("a","1") then put("a","2") leaves a single entry a=2.
             */
            public Builder putMetadata(String str, String str2) {
                str.getClass();
                str2.getClass();
                copyOnWrite();
                ((BusinessReq) this.instance).getMutableMetadataMap().put(str, str2);
                return this;
            }

            /**
             * Unlike putMetadata there is no null check here; entries whose key already exists
             * overwrite the stored value.
             */
            public Builder putAllMetadata(Map<String, String> map) {
                copyOnWrite();
                ((BusinessReq) this.instance).getMutableMetadataMap().putAll(map);
                return this;
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessReqOrBuilder
            public ByteString getBody() {
                return ((BusinessReq) this.instance).getBody();
            }

            /**
             * ByteString is immutable, so storing the caller's instance directly does not let the
             * caller change it later.
             */
            public Builder setBody(ByteString byteString) {
                copyOnWrite();
                ((BusinessReq) this.instance).setBody(byteString);
                return this;
            }

            /**
             * Resets to the prototype's empty ByteString.
             */
            public Builder clearBody() {
                copyOnWrite();
                ((BusinessReq) this.instance).clearBody();
                return this;
            }
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessReqOrBuilder
        public int getMsgHead() {
            return this.msgHead_;
        }

        /**
         * Private, so only the Builder sets the head.
         */
        private void setMsgHead(int i) {
            this.msgHead_ = i;
        }

        private void clearMsgHead() {
            this.msgHead_ = 0;
        }

        /**
         * Read path: returns whatever map field is current, which may still be the shared empty
         * one.
         */
        private MapFieldLite<String, String> internalGetMetadata() {
            return this.metadata_;
        }

        private MapFieldLite<String, String> internalGetMutableMetadata() {
            // A map field that is not mutable, such as the shared empty one or one frozen when a
            // message was made immutable, is replaced by a mutable copy before any write, so
            // writes do not reach the shared default or an already-built request.
            if (!this.metadata_.isMutable()) {
                this.metadata_ = this.metadata_.mutableCopy();
            }
            return this.metadata_;
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessReqOrBuilder
        public int getMetadataCount() {
            // Size of the current map; zero while it is still the shared empty field.
            return internalGetMetadata().size();
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessReqOrBuilder
        public boolean containsMetadata(String str) {
            // A null key throws NullPointerException before the map is consulted.
            str.getClass();
            return internalGetMetadata().containsKey(str);
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessReqOrBuilder
        @Deprecated
        public Map<String, String> getMetadata() {
            // Deprecated alias kept for callers of the older name; returns the same read-only
            // view.
            return getMetadataMap();
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessReqOrBuilder
        public Map<String, String> getMetadataMap() {
            // Wraps the map so callers cannot change it; all writes must go through the Builder.
            return Collections.unmodifiableMap(internalGetMetadata());
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessReqOrBuilder
        public String getMetadataOrDefault(String str, String str2) {
            str.getClass();
            MapFieldLite<String, String> internalGetMetadata = internalGetMetadata();
            // Checks containment first, so a stored key returns its value and any other key
            // returns the fallback.
            return internalGetMetadata.containsKey(str) ? internalGetMetadata.get(str) : str2;
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessReqOrBuilder
        public String getMetadataOrThrow(String str) {
            str.getClass();
            MapFieldLite<String, String> internalGetMetadata = internalGetMetadata();
            if (internalGetMetadata.containsKey(str)) {
                return internalGetMetadata.get(str);
            }
            // Reached only when the key is absent.
            throw new IllegalArgumentException();
        }

        /**
         * Private, so only the Builder, after copyOnWrite, obtains the writable map.
         */
        private Map<String, String> getMutableMetadataMap() {
            return internalGetMutableMetadata();
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessReqOrBuilder
        public ByteString getBody() {
            return this.body_;
        }

        private void setBody(ByteString byteString) {
            // Throws NullPointerException on null; to empty the body use clearBody or pass
            // ByteString.EMPTY.
            byteString.getClass();
            this.body_ = byteString;
        }

        private void clearBody() {
            // Reset value is the prototype's empty ByteString.
            this.body_ = getDefaultInstance().getBody();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new BusinessReq();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // Four entries for three fields because the metadata map also contributes
                    // MetadataDefaultEntryHolder.defaultEntry, which gives the runtime the key and
                    // value types to use when reading and writing each map entry.
                    Object[] objArr = {s.d(new byte[0], ""), s.d(new byte[0], ""), MetadataDefaultEntryHolder.defaultEntry, s.d(new byte[0], "")};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, s.d(new byte[0], ""), objArr);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Lazy parser creation with a re-check inside the lock.
                    Parser<BusinessReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (BusinessReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Constant 1, so initialization checks pass for every BusinessReq.
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Shared empty request: head zero, no metadata, empty body.
         */
        public static BusinessReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the parser from the GET_PARSER branch.
         */
        public static Parser<BusinessReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Keeps the map-entry prototype in its own class, so it is built only when first read,
         * which the BUILD_MESSAGE_INFO branch does.
         */
        public static final class MetadataDefaultEntryHolder {
            public static final MapEntryLite<String, String> defaultEntry;

            static {
                // Key and value are both STRING with empty-string defaults, so an entry whose key
                // or value is absent on the wire decodes to the empty string for that part.
                WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
                defaultEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
            }

            /**
             * Private so the holder is used only for its static field.
             */
            private MetadataDefaultEntryHolder() {
            }
        }
    }

    /**
     * Read interface shared by BusinessReq and its Builder, including the map lookups.
     */
    public interface BusinessReqOrBuilder extends MessageLiteOrBuilder {
        boolean containsMetadata(String str);

        ByteString getBody();

        @Deprecated
        Map<String, String> getMetadata();

        int getMetadataCount();

        Map<String, String> getMetadataMap();

        String getMetadataOrDefault(String str, String str2);

        String getMetadataOrThrow(String str);

        int getMsgHead();
    }

    /**
     * Authentication reply holding a single long, serverTime, as field 1.
     */
    public static final class AuthRes extends GeneratedMessageLite<AuthRes, AuthRes.Builder> implements AuthResOrBuilder {
        public static final int SERVERTIME_FIELD_NUMBER = 1;
        /**
         * Zero by default and whenever the field is absent from the decoded bytes.
         */
        private long serverTime_;
        /**
         * Prototype used by the builder and the parser.
         */
        private static final AuthRes DEFAULT_INSTANCE = new AuthRes();
        private static volatile Parser<AuthRes> PARSER;

        static {
            // Registers the prototype with the runtime by class.
            GeneratedMessageLite.registerDefaultInstance(AuthRes.class, DEFAULT_INSTANCE);
        }

        private AuthRes() {
        }

        /**
         * Decodes one reply; malformed bytes throw InvalidProtocolBufferException.
         */
        public static AuthRes parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (AuthRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static AuthRes parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (AuthRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static AuthRes parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (AuthRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static AuthRes parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (AuthRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static AuthRes parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (AuthRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static AuthRes parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (AuthRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static AuthRes parseFrom(InputStream inputStream) throws IOException {
            return (AuthRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static AuthRes parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (AuthRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static AuthRes parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (AuthRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static AuthRes parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (AuthRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        /**
         * Length-prefixed read; null when the stream has already ended.
         */
        public static AuthRes parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (AuthRes) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static AuthRes parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (AuthRes) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(AuthRes authRes) {
            return DEFAULT_INSTANCE.createBuilder(authRes);
        }

        /**
         * Builder for AuthRes; each write first calls copyOnWrite.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<AuthRes, Builder> implements AuthResOrBuilder {
            private Builder() {
                super(AuthRes.DEFAULT_INSTANCE);
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthResOrBuilder
            public long getServerTime() {
                return ((AuthRes) this.instance).getServerTime();
            }

            /**
             * Any long is accepted; zero encodes like an unset value.
             */
            public Builder setServerTime(long j) {
                copyOnWrite();
                ((AuthRes) this.instance).setServerTime(j);
                return this;
            }

            public Builder clearServerTime() {
                copyOnWrite();
                ((AuthRes) this.instance).clearServerTime();
                return this;
            }
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.AuthResOrBuilder
        public long getServerTime() {
            return this.serverTime_;
        }

        /**
         * Private, so only the Builder changes serverTime.
         */
        private void setServerTime(long j) {
            this.serverTime_ = j;
        }

        private void clearServerTime() {
            this.serverTime_ = 0L;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new AuthRes();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // One entry, matching the single serverTime field.
                    Object[] objArr = {s.d(new byte[0], "")};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked lazy creation of the shared parser.
                    Parser<AuthRes> parser = PARSER;
                    if (parser == null) {
                        synchronized (AuthRes.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Constant 1, so build() does not reject an AuthRes.
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static AuthRes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AuthRes> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view common to AuthRes and its Builder.
     */
    public interface AuthResOrBuilder extends MessageLiteOrBuilder {
        long getServerTime();
    }

    /**
     * Response envelope: a nested Status, the same kind of metadata map as BusinessReq, an int
     * head and an opaque byte body.
     */
    public static final class BusinessRes extends GeneratedMessageLite<BusinessRes, BusinessRes.Builder> implements BusinessResOrBuilder {
        /**
         * Tags are status 1, metadata 2, msgHead 3 and body 4, so head and body sit at different
         * numbers than in BusinessReq and the two types' bytes do not line up field for field.
         */
        public static final int BODY_FIELD_NUMBER = 4;
        public static final int METADATA_FIELD_NUMBER = 2;
        public static final int MSGHEAD_FIELD_NUMBER = 3;
        public static final int STATUS_FIELD_NUMBER = 1;
        private int msgHead_;
        /**
         * Null means no status is held; hasStatus checks this and getStatus substitutes the shared
         * empty Status.
         */
        private Status status_;
        private static final BusinessRes DEFAULT_INSTANCE = new BusinessRes();
        private static volatile Parser<BusinessRes> PARSER;
        /**
         * Shared empty map field until the first write makes a mutable copy.
         */
        private MapFieldLite<String, String> metadata_ = MapFieldLite.emptyMapField();
        /**
         * Empty ByteString by default, never null before a set.
         */
        private ByteString body_ = ByteString.EMPTY;

        static {
            GeneratedMessageLite.registerDefaultInstance(BusinessRes.class, DEFAULT_INSTANCE);
        }

        private BusinessRes() {
        }

        /**
         * A nested status on the wire is decoded into a Status held in status_.
         */
        public static BusinessRes parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (BusinessRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static BusinessRes parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (BusinessRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static BusinessRes parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (BusinessRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static BusinessRes parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (BusinessRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static BusinessRes parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (BusinessRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static BusinessRes parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (BusinessRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        /**
         * Consumes the whole stream as one response.
         */
        public static BusinessRes parseFrom(InputStream inputStream) throws IOException {
            return (BusinessRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static BusinessRes parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BusinessRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static BusinessRes parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (BusinessRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static BusinessRes parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BusinessRes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        /**
         * Length-prefixed read; null at end of stream.
         */
        public static BusinessRes parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (BusinessRes) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static BusinessRes parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BusinessRes) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Seeds a builder with an existing response's status, metadata, head and body.
         */
        public static Builder newBuilder(BusinessRes businessRes) {
            return DEFAULT_INSTANCE.createBuilder(businessRes);
        }

        /**
         * Builder for BusinessRes; every mutator, including the status ones, calls copyOnWrite
         * first.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<BusinessRes, Builder> implements BusinessResOrBuilder {
            private Builder() {
                super(BusinessRes.DEFAULT_INSTANCE);
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessResOrBuilder
            public boolean hasStatus() {
                // Forwards to the instance, where presence means status_ is not null.
                return ((BusinessRes) this.instance).hasStatus();
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessResOrBuilder
            public Status getStatus() {
                return ((BusinessRes) this.instance).getStatus();
            }

            /**
             * A null Status throws NullPointerException in the instance setter; any non-null
             * Status, even an all-default one, counts as present afterwards.
             */
            public Builder setStatus(Status status) {
                copyOnWrite();
                ((BusinessRes) this.instance).setStatus(status);
                return this;
            }

            public Builder setStatus(Status.Builder builder) {
                // Builds the given builder and stores the result; later changes to that builder do
                // not alter the stored Status, since the next write on it copies the built message
                // first.
                copyOnWrite();
                ((BusinessRes) this.instance).setStatus(builder.build());
                return this;
            }

            public Builder mergeStatus(Status status) {
                // Combines the given Status with the held one field by field; see the instance
                // mergeStatus for the rules.
                copyOnWrite();
                ((BusinessRes) this.instance).mergeStatus(status);
                return this;
            }

            public Builder clearStatus() {
                // Removes the status so hasStatus becomes false and getStatus returns the empty
                // default.
                copyOnWrite();
                ((BusinessRes) this.instance).clearStatus();
                return this;
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessResOrBuilder
            public int getMetadataCount() {
                // Counts through the read-only view of the current instance's map.
                return ((BusinessRes) this.instance).getMetadataMap().size();
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessResOrBuilder
            public boolean containsMetadata(String str) {
                // A null key throws NullPointerException before the lookup.
                str.getClass();
                return ((BusinessRes) this.instance).getMetadataMap().containsKey(str);
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessResOrBuilder
            @Deprecated
            public Map<String, String> getMetadata() {
                return getMetadataMap();
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessResOrBuilder
            public Map<String, String> getMetadataMap() {
                // A view taken here may show an earlier map after later writes replace the
                // instance or the map field.
                return Collections.unmodifiableMap(((BusinessRes) this.instance).getMetadataMap());
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessResOrBuilder
            public String getMetadataOrDefault(String str, String str2) {
                str.getClass();
                Map<String, String> metadataMap = ((BusinessRes) this.instance).getMetadataMap();
                return metadataMap.containsKey(str) ? metadataMap.get(str) : str2;
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessResOrBuilder
            public String getMetadataOrThrow(String str) {
                // An absent key throws IllegalArgumentException without a message.
                str.getClass();
                Map<String, String> metadataMap = ((BusinessRes) this.instance).getMetadataMap();
                if (metadataMap.containsKey(str)) {
                    return metadataMap.get(str);
                }
                throw new IllegalArgumentException();
            }

            public Builder clearMetadata() {
                copyOnWrite();
                ((BusinessRes) this.instance).getMutableMetadataMap().clear();
                return this;
            }

            public Builder removeMetadata(String str) {
                // Null check before copyOnWrite; removing an absent key leaves the map unchanged.
                str.getClass();
                copyOnWrite();
                ((BusinessRes) this.instance).getMutableMetadataMap().remove(str);
                return this;
            }

            /**
             * Key and value are null-checked before any copy; an existing key's value is replaced.
             */
            public Builder putMetadata(String str, String str2) {
                str.getClass();
                str2.getClass();
                copyOnWrite();
                ((BusinessRes) this.instance).getMutableMetadataMap().put(str, str2);
                return this;
            }

            /**
             * No null check here, unlike putMetadata; existing keys are overwritten.
             */
            public Builder putAllMetadata(Map<String, String> map) {
                copyOnWrite();
                ((BusinessRes) this.instance).getMutableMetadataMap().putAll(map);
                return this;
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessResOrBuilder
            public int getMsgHead() {
                return ((BusinessRes) this.instance).getMsgHead();
            }

            /**
             * Any int is accepted; zero encodes like an unset head.
             */
            public Builder setMsgHead(int i) {
                copyOnWrite();
                ((BusinessRes) this.instance).setMsgHead(i);
                return this;
            }

            public Builder clearMsgHead() {
                copyOnWrite();
                ((BusinessRes) this.instance).clearMsgHead();
                return this;
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessResOrBuilder
            public ByteString getBody() {
                return ((BusinessRes) this.instance).getBody();
            }

            /**
             * Stores the immutable ByteString as given; null is rejected by the instance setter.
             */
            public Builder setBody(ByteString byteString) {
                copyOnWrite();
                ((BusinessRes) this.instance).setBody(byteString);
                return this;
            }

            public Builder clearBody() {
                copyOnWrite();
                ((BusinessRes) this.instance).clearBody();
                return this;
            }
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessResOrBuilder
        public boolean hasStatus() {
            // Presence is tracked by reference, so a Status whose fields are all zero or empty
            // still counts as present once set.
            return this.status_ != null;
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessResOrBuilder
        public Status getStatus() {
            Status status = this.status_;
            // Returns the shared empty Status when none is held, so callers can read codes without
            // a null check.
            return status == null ? Status.getDefaultInstance() : status;
        }

        private void setStatus(Status status) {
            // Throws NullPointerException on null before status_ changes.
            status.getClass();
            this.status_ = status;
        }

        private void mergeStatus(Status status) {
            status.getClass();
            Status status2 = this.status_;
            // When nothing is held, or only the shared default, the argument is taken as is;
            // otherwise fields are merged, so a held status with srvCode 5 and code 0 merged with
            // one having code 7 ends up with srvCode 5 and code 7.
            if (status2 == null || status2 == Status.getDefaultInstance()) {
                this.status_ = status;
            } else {
                // Under proto3 merge rules a non-default value from the argument overwrites the
                // held one, while a zero or empty value leaves the held value in place;
                // buildPartial skips the initialization check.
                this.status_ = Status.newBuilder(this.status_).mergeFrom(status).buildPartial();
            }
        }

        private void clearStatus() {
            // Null marks the status absent again.
            this.status_ = null;
        }

        private MapFieldLite<String, String> internalGetMetadata() {
            return this.metadata_;
        }

        private MapFieldLite<String, String> internalGetMutableMetadata() {
            // Replaces a non-mutable map field with a mutable copy before writes, so the shared
            // default and built responses are not changed.
            if (!this.metadata_.isMutable()) {
                this.metadata_ = this.metadata_.mutableCopy();
            }
            return this.metadata_;
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessResOrBuilder
        public int getMetadataCount() {
            // Size of the current map; zero while it is the shared empty field.
            return internalGetMetadata().size();
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessResOrBuilder
        public boolean containsMetadata(String str) {
            // Null keys throw NullPointerException before the lookup.
            str.getClass();
            return internalGetMetadata().containsKey(str);
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessResOrBuilder
        @Deprecated
        public Map<String, String> getMetadata() {
            // Deprecated alias for getMetadataMap.
            return getMetadataMap();
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessResOrBuilder
        public Map<String, String> getMetadataMap() {
            // Read-only wrapper; writes go through the Builder.
            return Collections.unmodifiableMap(internalGetMetadata());
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessResOrBuilder
        public String getMetadataOrDefault(String str, String str2) {
            str.getClass();
            MapFieldLite<String, String> internalGetMetadata = internalGetMetadata();
            // Stored keys return their value; other keys return the fallback.
            return internalGetMetadata.containsKey(str) ? internalGetMetadata.get(str) : str2;
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessResOrBuilder
        public String getMetadataOrThrow(String str) {
            str.getClass();
            MapFieldLite<String, String> internalGetMetadata = internalGetMetadata();
            if (internalGetMetadata.containsKey(str)) {
                return internalGetMetadata.get(str);
            }
            // Reached only when the key is absent.
            throw new IllegalArgumentException();
        }

        /**
         * Private, so only the Builder, after copyOnWrite, obtains the writable map.
         */
        private Map<String, String> getMutableMetadataMap() {
            return internalGetMutableMetadata();
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessResOrBuilder
        public int getMsgHead() {
            return this.msgHead_;
        }

        /**
         * Private, so only the Builder sets the head.
         */
        private void setMsgHead(int i) {
            this.msgHead_ = i;
        }

        private void clearMsgHead() {
            this.msgHead_ = 0;
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessResOrBuilder
        public ByteString getBody() {
            return this.body_;
        }

        private void setBody(ByteString byteString) {
            // Throws NullPointerException on null; clearBody resets to empty instead.
            byteString.getClass();
            this.body_ = byteString;
        }

        private void clearBody() {
            // Reset value is the prototype's empty ByteString.
            this.body_ = getDefaultInstance().getBody();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new BusinessRes();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // Five entries for four fields because the metadata map adds
                    // MetadataDefaultEntryHolder.defaultEntry, which gives the runtime the key and
                    // value types for map entries.
                    Object[] objArr = {s.d(new byte[0], ""), s.d(new byte[0], ""), MetadataDefaultEntryHolder.defaultEntry, s.d(new byte[0], "988115"), s.d(new byte[0], "")};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, s.d(new byte[0], ""), objArr);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked lazy parser creation.
                    Parser<BusinessRes> parser = PARSER;
                    if (parser == null) {
                        synchronized (BusinessRes.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Constant 1, so initialization checks pass; a nested Status reports the same.
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Shared empty response: no status, no metadata, head zero, empty body.
         */
        public static BusinessRes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the parser from the GET_PARSER branch.
         */
        public static Parser<BusinessRes> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Separate holder so the string-to-string entry prototype is built only when the field
         * table first reads it.
         */
        public static final class MetadataDefaultEntryHolder {
            public static final MapEntryLite<String, String> defaultEntry;

            static {
                // Key and value are both STRING with empty-string defaults.
                WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
                defaultEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
            }

            private MetadataDefaultEntryHolder() {
            }
        }
    }

    /**
     * Read interface shared by BusinessRes and its Builder, including status presence.
     */
    public interface BusinessResOrBuilder extends MessageLiteOrBuilder {
        boolean containsMetadata(String str);

        ByteString getBody();

        @Deprecated
        Map<String, String> getMetadata();

        int getMetadataCount();

        Map<String, String> getMetadataMap();

        String getMetadataOrDefault(String str, String str2);

        String getMetadataOrThrow(String str);

        int getMsgHead();

        Status getStatus();

        boolean hasStatus();
    }

    /**
     * Notification envelope with only an int head (field 1) and an opaque byte body (field 2); it
     * carries no status and no metadata.
     */
    public static final class BusinessNotify extends GeneratedMessageLite<BusinessNotify, BusinessNotify.Builder> implements BusinessNotifyOrBuilder {
        public static final int BODY_FIELD_NUMBER = 2;
        public static final int MSGHEAD_FIELD_NUMBER = 1;
        /**
         * Empty ByteString by default, so getBody has a value before any set.
         */
        private ByteString body_ = ByteString.EMPTY;
        /**
         * Zero by default and when absent from the decoded bytes.
         */
        private int msgHead_;
        private static final BusinessNotify DEFAULT_INSTANCE = new BusinessNotify();
        private static volatile Parser<BusinessNotify> PARSER;

        static {
            // Registers the prototype with the runtime by class.
            GeneratedMessageLite.registerDefaultInstance(BusinessNotify.class, DEFAULT_INSTANCE);
        }

        private BusinessNotify() {
        }

        /**
         * Decodes one notification; malformed bytes throw InvalidProtocolBufferException.
         */
        public static BusinessNotify parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (BusinessNotify) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static BusinessNotify parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (BusinessNotify) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static BusinessNotify parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (BusinessNotify) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static BusinessNotify parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (BusinessNotify) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static BusinessNotify parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (BusinessNotify) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static BusinessNotify parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (BusinessNotify) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        /**
         * Reads the stream to its end as one notification.
         */
        public static BusinessNotify parseFrom(InputStream inputStream) throws IOException {
            return (BusinessNotify) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static BusinessNotify parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BusinessNotify) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static BusinessNotify parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (BusinessNotify) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static BusinessNotify parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BusinessNotify) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        /**
         * Length-prefixed read; null when the stream is already exhausted.
         */
        public static BusinessNotify parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (BusinessNotify) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static BusinessNotify parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BusinessNotify) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(BusinessNotify businessNotify) {
            return DEFAULT_INSTANCE.createBuilder(businessNotify);
        }

        /**
         * Builder for BusinessNotify; each write first calls copyOnWrite so built notifications
         * keep their values.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<BusinessNotify, Builder> implements BusinessNotifyOrBuilder {
            private Builder() {
                super(BusinessNotify.DEFAULT_INSTANCE);
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessNotifyOrBuilder
            public int getMsgHead() {
                return ((BusinessNotify) this.instance).getMsgHead();
            }

            /**
             * Any int is accepted; zero encodes like an unset head.
             */
            public Builder setMsgHead(int i) {
                copyOnWrite();
                ((BusinessNotify) this.instance).setMsgHead(i);
                return this;
            }

            public Builder clearMsgHead() {
                copyOnWrite();
                ((BusinessNotify) this.instance).clearMsgHead();
                return this;
            }

            @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessNotifyOrBuilder
            public ByteString getBody() {
                return ((BusinessNotify) this.instance).getBody();
            }

            /**
             * Stores the immutable ByteString; null is rejected by the instance setter.
             */
            public Builder setBody(ByteString byteString) {
                copyOnWrite();
                ((BusinessNotify) this.instance).setBody(byteString);
                return this;
            }

            public Builder clearBody() {
                copyOnWrite();
                ((BusinessNotify) this.instance).clearBody();
                return this;
            }
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessNotifyOrBuilder
        public int getMsgHead() {
            return this.msgHead_;
        }

        /**
         * Private, so only the Builder sets the head.
         */
        private void setMsgHead(int i) {
            this.msgHead_ = i;
        }

        private void clearMsgHead() {
            this.msgHead_ = 0;
        }

        @Override // com.common.support.majlis.core.protobuf.longlink.LongLinkClientCommonProto.BusinessNotifyOrBuilder
        public ByteString getBody() {
            return this.body_;
        }

        private void setBody(ByteString byteString) {
            // Throws NullPointerException on null before body_ changes.
            byteString.getClass();
            this.body_ = byteString;
        }

        private void clearBody() {
            // Resets to the prototype's empty ByteString.
            this.body_ = getDefaultInstance().getBody();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new BusinessNotify();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // Two entries, one for each of the two fields.
                    Object[] objArr = {s.d(new byte[0], ""), s.d(new byte[0], "")};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked lazy creation of the shared parser.
                    Parser<BusinessNotify> parser = PARSER;
                    if (parser == null) {
                        synchronized (BusinessNotify.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Constant 1, so build() does not reject a BusinessNotify.
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Shared empty notification with head zero and an empty body.
         */
        public static BusinessNotify getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BusinessNotify> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view common to BusinessNotify and its Builder.
     */
    public interface BusinessNotifyOrBuilder extends MessageLiteOrBuilder {
        ByteString getBody();

        int getMsgHead();
    }
}
