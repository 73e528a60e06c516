package com.common.support.majlis.core.protobuf.longlink;

import ijiami_SDK_Auth.s.s.s;

public final class LongLinkChatProto {
  private LongLinkChatProto() {}
  public static void registerAllExtensions(
          com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public interface PushMessagesOrBuilder extends
          // @@protoc_insertion_point(interface_extends:PushMessages)
          com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *包编号
     * </pre>
     *
     * <code>uint64 pts = 1;</code>
     */
    long getPts();

    /**
     * <pre>
     *系统编号
     * </pre>
     *
     * <code>uint64 syspts = 2;</code>
     */
    long getSyspts();

    /**
     * <pre>
     *包
     * </pre>
     *
     * <code>repeated .Message msgs = 3;</code>
     */
    java.util.List<Message>
    getMsgsList();
    /**
     * <pre>
     *包
     * </pre>
     *
     * <code>repeated .Message msgs = 3;</code>
     */
    Message getMsgs(int index);
    /**
     * <pre>
     *包
     * </pre>
     *
     * <code>repeated .Message msgs = 3;</code>
     */
    int getMsgsCount();
  }
  /**
   * Protobuf type {@code PushMessages}
   */
  public  static final class PushMessages extends
          com.google.protobuf.GeneratedMessageLite<
                  PushMessages, PushMessages.Builder> implements
          // @@protoc_insertion_point(message_implements:PushMessages)
          PushMessagesOrBuilder {
    private PushMessages() {
      msgs_ = emptyProtobufList();
    }
    public static final int PTS_FIELD_NUMBER = 1;
    private long pts_;
    /**
     * <pre>
     *包编号
     * </pre>
     *
     * <code>uint64 pts = 1;</code>
     */
    @java.lang.Override
    public long getPts() {
      return pts_;
    }
    /**
     * <pre>
     *包编号
     * </pre>
     *
     * <code>uint64 pts = 1;</code>
     */
    private void setPts(long value) {

      pts_ = value;
    }
    /**
     * <pre>
     *包编号
     * </pre>
     *
     * <code>uint64 pts = 1;</code>
     */
    private void clearPts() {

      pts_ = 0L;
    }

    public static final int SYSPTS_FIELD_NUMBER = 2;
    private long syspts_;
    /**
     * <pre>
     *系统编号
     * </pre>
     *
     * <code>uint64 syspts = 2;</code>
     */
    @java.lang.Override
    public long getSyspts() {
      return syspts_;
    }
    /**
     * <pre>
     *系统编号
     * </pre>
     *
     * <code>uint64 syspts = 2;</code>
     */
    private void setSyspts(long value) {

      syspts_ = value;
    }
    /**
     * <pre>
     *系统编号
     * </pre>
     *
     * <code>uint64 syspts = 2;</code>
     */
    private void clearSyspts() {

      syspts_ = 0L;
    }

    public static final int MSGS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<Message> msgs_;
    /**
     * <pre>
     *包
     * </pre>
     *
     * <code>repeated .Message msgs = 3;</code>
     */
    @java.lang.Override
    public java.util.List<Message> getMsgsList() {
      return msgs_;
    }
    /**
     * <pre>
     *包
     * </pre>
     *
     * <code>repeated .Message msgs = 3;</code>
     */
    public java.util.List<? extends MessageOrBuilder>
    getMsgsOrBuilderList() {
      return msgs_;
    }
    /**
     * <pre>
     *包
     * </pre>
     *
     * <code>repeated .Message msgs = 3;</code>
     */
    @java.lang.Override
    public int getMsgsCount() {
      return msgs_.size();
    }
    /**
     * <pre>
     *包
     * </pre>
     *
     * <code>repeated .Message msgs = 3;</code>
     */
    @java.lang.Override
    public Message getMsgs(int index) {
      return msgs_.get(index);
    }
    /**
     * <pre>
     *包
     * </pre>
     *
     * <code>repeated .Message msgs = 3;</code>
     */
    public MessageOrBuilder getMsgsOrBuilder(
            int index) {
      return msgs_.get(index);
    }
    private void ensureMsgsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<Message> tmp = msgs_;
      if (!tmp.isModifiable()) {
        msgs_ =
                com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     *包
     * </pre>
     *
     * <code>repeated .Message msgs = 3;</code>
     */
    private void setMsgs(
            int index, Message value) {
      value.getClass();
  ensureMsgsIsMutable();
      msgs_.set(index, value);
    }
    /**
     * <pre>
     *包
     * </pre>
     *
     * <code>repeated .Message msgs = 3;</code>
     */

    private void addMsgs(Message value) {
      value.getClass();
  ensureMsgsIsMutable();
      msgs_.add(value);
    }
    /**
     * <pre>
     *包
     * </pre>
     *
     * <code>repeated .Message msgs = 3;</code>
     */
    private void addMsgs(
            int index, Message value) {
      value.getClass();
  ensureMsgsIsMutable();
      msgs_.add(index, value);
    }

    /**
     * <pre>
     *包
     * </pre>
     *
     * <code>repeated .Message msgs = 3;</code>
     */
    private void addAllMsgs(
            Iterable<? extends Message> values) {
      ensureMsgsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
              values, msgs_);
    }
    /**
     * <pre>
     *包
     * </pre>
     *
     * <code>repeated .Message msgs = 3;</code>
     */
    private void clearMsgs() {
      msgs_ = emptyProtobufList();
    }
    /**
     * <pre>
     *包
     * </pre>
     *
     * <code>repeated .Message msgs = 3;</code>
     */
    private void removeMsgs(int index) {
      ensureMsgsIsMutable();
      msgs_.remove(index);
    }

    public static PushMessages parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static PushMessages parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PushMessages parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static PushMessages parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PushMessages parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static PushMessages parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PushMessages parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static PushMessages parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PushMessages parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PushMessages parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PushMessages parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static PushMessages parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PushMessages prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code PushMessages}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    PushMessages, Builder> implements
            // @@protoc_insertion_point(builder_implements:PushMessages)
            PushMessagesOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *包编号
       * </pre>
       *
       * <code>uint64 pts = 1;</code>
       */
      @java.lang.Override
      public long getPts() {
        return instance.getPts();
      }
      /**
       * <pre>
       *包编号
       * </pre>
       *
       * <code>uint64 pts = 1;</code>
       */
      public Builder setPts(long value) {
        copyOnWrite();
        instance.setPts(value);
        return this;
      }
      /**
       * <pre>
       *包编号
       * </pre>
       *
       * <code>uint64 pts = 1;</code>
       */
      public Builder clearPts() {
        copyOnWrite();
        instance.clearPts();
        return this;
      }

      /**
       * <pre>
       *系统编号
       * </pre>
       *
       * <code>uint64 syspts = 2;</code>
       */
      @java.lang.Override
      public long getSyspts() {
        return instance.getSyspts();
      }
      /**
       * <pre>
       *系统编号
       * </pre>
       *
       * <code>uint64 syspts = 2;</code>
       */
      public Builder setSyspts(long value) {
        copyOnWrite();
        instance.setSyspts(value);
        return this;
      }
      /**
       * <pre>
       *系统编号
       * </pre>
       *
       * <code>uint64 syspts = 2;</code>
       */
      public Builder clearSyspts() {
        copyOnWrite();
        instance.clearSyspts();
        return this;
      }

      /**
       * <pre>
       *包
       * </pre>
       *
       * <code>repeated .Message msgs = 3;</code>
       */
      @java.lang.Override
      public java.util.List<Message> getMsgsList() {
        return java.util.Collections.unmodifiableList(
                instance.getMsgsList());
      }
      /**
       * <pre>
       *包
       * </pre>
       *
       * <code>repeated .Message msgs = 3;</code>
       */
      @java.lang.Override
      public int getMsgsCount() {
        return instance.getMsgsCount();
      }/**
       * <pre>
       *包
       * </pre>
       *
       * <code>repeated .Message msgs = 3;</code>
       */
      @java.lang.Override
      public Message getMsgs(int index) {
        return instance.getMsgs(index);
      }
      /**
       * <pre>
       *包
       * </pre>
       *
       * <code>repeated .Message msgs = 3;</code>
       */
      public Builder setMsgs(
              int index, Message value) {
        copyOnWrite();
        instance.setMsgs(index, value);
        return this;
      }
      /**
       * <pre>
       *包
       * </pre>
       *
       * <code>repeated .Message msgs = 3;</code>
       */
      public Builder setMsgs(
              int index, Message.Builder builderForValue) {
        copyOnWrite();
        instance.setMsgs(index,
                builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *包
       * </pre>
       *
       * <code>repeated .Message msgs = 3;</code>
       */
      public Builder addMsgs(Message value) {
        copyOnWrite();
        instance.addMsgs(value);
        return this;
      }
      /**
       * <pre>
       *包
       * </pre>
       *
       * <code>repeated .Message msgs = 3;</code>
       */
      public Builder addMsgs(
              int index, Message value) {
        copyOnWrite();
        instance.addMsgs(index, value);
        return this;
      }
      /**
       * <pre>
       *包
       * </pre>
       *
       * <code>repeated .Message msgs = 3;</code>
       */
      public Builder addMsgs(
              Message.Builder builderForValue) {
        copyOnWrite();
        instance.addMsgs(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *包
       * </pre>
       *
       * <code>repeated .Message msgs = 3;</code>
       */
      public Builder addMsgs(
              int index, Message.Builder builderForValue) {
        copyOnWrite();
        instance.addMsgs(index,
                builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *包
       * </pre>
       *
       * <code>repeated .Message msgs = 3;</code>
       */
      public Builder addAllMsgs(
              Iterable<? extends Message> values) {
        copyOnWrite();
        instance.addAllMsgs(values);
        return this;
      }
      /**
       * <pre>
       *包
       * </pre>
       *
       * <code>repeated .Message msgs = 3;</code>
       */
      public Builder clearMsgs() {
        copyOnWrite();
        instance.clearMsgs();
        return this;
      }
      /**
       * <pre>
       *包
       * </pre>
       *
       * <code>repeated .Message msgs = 3;</code>
       */
      public Builder removeMsgs(int index) {
        copyOnWrite();
        instance.removeMsgs(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:PushMessages)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PushMessages();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  s.d(new byte[]{}, ""),
                  s.d(new byte[]{}, ""),
                  s.d(new byte[]{}, ""),
                  Message.class
          };
            String info = "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<PushMessages> parser = PARSER;
          if (parser == null) {
            synchronized (PushMessages.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<PushMessages>(
                                DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:PushMessages)
    private static final PushMessages DEFAULT_INSTANCE;
    static {
      // New instances are implicitly initialized to their default values, so we need to do nothing.
      PushMessages defaultInstance = new PushMessages();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
              PushMessages.class, defaultInstance);
    }

    public static PushMessages getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PushMessages> PARSER;

    public static com.google.protobuf.Parser<PushMessages> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MsgContentOrBuilder extends
          // @@protoc_insertion_point(interface_extends:MsgContent)
          com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 contentHead = 1;</code>
     */
    int getContentHead();

    /**
     * <code>bytes contentBody = 2;</code>
     */
    com.google.protobuf.ByteString getContentBody();
  }
  /**
   * Protobuf type {@code MsgContent}
   */
  public  static final class MsgContent extends
          com.google.protobuf.GeneratedMessageLite<
                  MsgContent, MsgContent.Builder> implements
          // @@protoc_insertion_point(message_implements:MsgContent)
          MsgContentOrBuilder {
    private MsgContent() {
      contentBody_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int CONTENT_HEAD_FIELD_NUMBER = 1;
    private int contentHead_;
    /**
     * <code>int32 contentHead = 1;</code>
     */
    @java.lang.Override
    public int getContentHead() {
      return contentHead_;
    }
    /**
     * <code>int32 contentHead = 1;</code>
     */
    private void setContentHead(int value) {

      contentHead_ = value;
    }
    /**
     * <code>int32 contentHead = 1;</code>
     */
    private void clearContentHead() {

      contentHead_ = 0;
    }

    public static final int CONTENT_BODY_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString contentBody_;
    /**
     * <code>bytes contentBody = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getContentBody() {
      return contentBody_;
    }
    /**
     * <code>bytes contentBody = 2;</code>
     */
    private void setContentBody(com.google.protobuf.ByteString value) {
      value.getClass();

      contentBody_ = value;
    }
    /**
     * <code>bytes contentBody = 2;</code>
     */
    private void clearContentBody() {

      contentBody_ = getDefaultInstance().getContentBody();
    }

    public static MsgContent parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static MsgContent parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MsgContent parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static MsgContent parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MsgContent parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static MsgContent parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MsgContent parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static MsgContent parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MsgContent parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MsgContent parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MsgContent parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static MsgContent parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MsgContent prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code MsgContent}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    MsgContent, Builder> implements
            // @@protoc_insertion_point(builder_implements:MsgContent)
            MsgContentOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 contentHead = 1;</code>
       */
      @java.lang.Override
      public int getContentHead() {
        return instance.getContentHead();
      }
      /**
       * <code>int32 contentHead = 1;</code>
       */
      public Builder setContentHead(int value) {
        copyOnWrite();
        instance.setContentHead(value);
        return this;
      }
      /**
       * <code>int32 contentHead = 1;</code>
       */
      public Builder clearContentHead() {
        copyOnWrite();
        instance.clearContentHead();
        return this;
      }

      /**
       * <code>bytes contentBody = 2;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getContentBody() {
        return instance.getContentBody();
      }
      /**
       * <code>bytes contentBody = 2;</code>
       */
      public Builder setContentBody(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContentBody(value);
        return this;
      }
      /**
       * <code>bytes contentBody = 2;</code>
       */
      public Builder clearContentBody() {
        copyOnWrite();
        instance.clearContentBody();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:MsgContent)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MsgContent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  s.d(new byte[]{}, ""),
                  s.d(new byte[]{},
                          ""),
          };
          String info = "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<MsgContent> parser = PARSER;
          if (parser == null) {
            synchronized (MsgContent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<MsgContent>(
                                DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:MsgContent)
    private static final MsgContent DEFAULT_INSTANCE;
    static {
      // New instances are implicitly initialized to their default values, so we need to do nothing.
      MsgContent defaultInstance = new MsgContent();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
              MsgContent.class, defaultInstance);
    }

    public static MsgContent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MsgContent> PARSER;

    public static com.google.protobuf.Parser<MsgContent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface EmptyResOrBuilder extends
          // @@protoc_insertion_point(interface_extends:EmptyRes)
          com.google.protobuf.MessageLiteOrBuilder {
  }
  /**
   * Protobuf type {@code EmptyRes}
   */
  public  static final class EmptyRes extends
          com.google.protobuf.GeneratedMessageLite<
                  EmptyRes, EmptyRes.Builder> implements
          // @@protoc_insertion_point(message_implements:EmptyRes)
          EmptyResOrBuilder {
    private EmptyRes() {
    }

    public static EmptyRes parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static EmptyRes parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EmptyRes parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static EmptyRes parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EmptyRes parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static EmptyRes parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EmptyRes parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static EmptyRes parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EmptyRes parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static EmptyRes parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EmptyRes parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static EmptyRes parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(EmptyRes prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code EmptyRes}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    EmptyRes, Builder> implements
            // @@protoc_insertion_point(builder_implements:EmptyRes)
            EmptyResOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      // @@protoc_insertion_point(builder_scope:EmptyRes)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new EmptyRes();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = null;
          String info =
                  "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<EmptyRes> parser = PARSER;
          if (parser == null) {
            synchronized (EmptyRes.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<EmptyRes>(
                                DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:EmptyRes)
    private static final EmptyRes DEFAULT_INSTANCE;
    static {
      // New instances are implicitly initialized to their default values, so we need to do nothing.
      EmptyRes defaultInstance = new EmptyRes();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
              EmptyRes.class, defaultInstance);
    }

    public static EmptyRes getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<EmptyRes> PARSER;

    public static com.google.protobuf.Parser<EmptyRes> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MessageOrBuilder extends
          // @@protoc_insertion_point(interface_extends:Message)
          com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *包编号
     * </pre>
     *
     * <code>string mid = 1;</code>
     */
    String getMid();
    /**
     * <pre>
     *包编号
     * </pre>
     *
     * <code>string mid = 1;</code>
     */
    com.google.protobuf.ByteString
    getMidBytes();

    /**
     * <pre>
     *时间戳
     * </pre>
     *
     * <code>uint64 timestamp = 2;</code>
     */
    long getTimestamp();

    /**
     * <pre>
     *消息类型
     * </pre>
     *
     * <code>int32 msgType = 3;</code>
     */
    int getMsgType();

    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>.MsgContent msgContent = 4;</code>
     */
    boolean hasMsgContent();
    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>.MsgContent msgContent = 4;</code>
     */
    MsgContent getMsgContent();
  }
  /**
   * <pre>
   *推送的包
   * </pre>
   *
   * Protobuf type {@code Message}
   */
  public  static final class Message extends
          com.google.protobuf.GeneratedMessageLite<
                  Message, Message.Builder> implements
          // @@protoc_insertion_point(message_implements:Message)
          MessageOrBuilder {
    private Message() {
      mid_ = "";
    }
    public static final int MID_FIELD_NUMBER = 1;
    private String mid_;
    /**
     * <pre>
     *包编号
     * </pre>
     *
     * <code>string mid = 1;</code>
     */
    @java.lang.Override
    public String getMid() {
      return mid_;
    }
    /**
     * <pre>
     *包编号
     * </pre>
     *
     * <code>string mid = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(mid_);
    }
    /**
     * <pre>
     *包编号
     * </pre>
     *
     * <code>string mid = 1;</code>
     */
    private void setMid(
        String value) {
      value.getClass();

      mid_ = value;
    }
    /**
     * <pre>
     *包编号
     * </pre>
     *
     * <code>string mid = 1;</code>
     */
    private void clearMid() {

      mid_ = getDefaultInstance().getMid();
    }
    /**
     * <pre>
     *包编号
     * </pre>
     *
     * <code>string mid = 1;</code>
     */
    private void setMidBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      mid_ = value.toStringUtf8();

    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private long timestamp_;
    /**
     * <pre>
     *时间戳
     * </pre>
     *
     * <code>uint64 timestamp = 2;</code>
     */
    @java.lang.Override
    public long getTimestamp() {
      return timestamp_;
    }
    /**
     * <pre>
     *时间戳
     * </pre>
     *
     * <code>uint64 timestamp = 2;</code>
     */
    private void setTimestamp(long value) {

      timestamp_ = value;
    }
    /**
     * <pre>
     *时间戳
     * </pre>
     *
     * <code>uint64 timestamp = 2;</code>
     */
    private void clearTimestamp() {

      timestamp_ = 0L;
    }

    public static final int MSGTYPE_FIELD_NUMBER = 3;
    private int msgType_;
    /**
     * <pre>
     *消息类型
     * </pre>
     *
     * <code>int32 msgType = 3;</code>
     */
    @java.lang.Override
    public int getMsgType() {
      return msgType_;
    }
    /**
     * <pre>
     *消息类型
     * </pre>
     *
     * <code>int32 msgType = 3;</code>
     */
    private void setMsgType(int value) {

      msgType_ = value;
    }
    /**
     * <pre>
     *消息类型
     * </pre>
     *
     * <code>int32 msgType = 3;</code>
     */
    private void clearMsgType() {

      msgType_ = 0;
    }

    public static final int MSG_CONTENT_FIELD_NUMBER = 4;
    private MsgContent msgContent_;
    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>.MsgContent msgContent = 4;</code>
     */
    @java.lang.Override
    public boolean hasMsgContent() {
      return msgContent_ != null;
    }
    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>.MsgContent msgContent = 4;</code>
     */
    @java.lang.Override
    public MsgContent getMsgContent() {
      return msgContent_ == null ? MsgContent.getDefaultInstance() : msgContent_;
    }
    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>.MsgContent msgContent = 4;</code>
     */
    private void setMsgContent(MsgContent value) {
      value.getClass();
  msgContent_ = value;

    }
    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>.MsgContent msgContent = 4;</code>
     */

    private void mergeMsgContent(MsgContent value) {
      value.getClass();
  if (msgContent_ != null &&
        msgContent_ != MsgContent.getDefaultInstance()) {
      msgContent_ =
            MsgContent.newBuilder(msgContent_).mergeFrom(value).buildPartial();
    } else {
      msgContent_ = value;
    }

    }
    private void clearMsgContent() {  msgContent_ = null;

    }

    public static Message parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static Message parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Message parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static Message parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Message parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static Message parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Message parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static Message parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Message parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Message parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Message parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static Message parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *推送的包
     * </pre>
     *
     * Protobuf type {@code Message}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Message, Builder> implements
            // @@protoc_insertion_point(builder_implements:Message)
            MessageOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *包编号
       * </pre>
       *
       * <code>string mid = 1;</code>
       */
      @java.lang.Override
      public String getMid() {
        return instance.getMid();
      }
      /**
       * <pre>
       *包编号
       * </pre>
       *
       * <code>string mid = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMidBytes() {
        return instance.getMidBytes();
      }
      /**
       * <pre>
       *包编号
       * </pre>
       *
       * <code>string mid = 1;</code>
       */
      public Builder setMid(
          String value) {
        copyOnWrite();
        instance.setMid(value);
        return this;
      }
      /**
       * <pre>
       *包编号
       * </pre>
       *
       * <code>string mid = 1;</code>
       */
      public Builder clearMid() {
        copyOnWrite();
        instance.clearMid();
        return this;
      }
      /**
       * <pre>
       *包编号
       * </pre>
       *
       * <code>string mid = 1;</code>
       */
      public Builder setMidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMidBytes(value);
        return this;
      }

      /**
       * <pre>
       *时间戳
       * </pre>
       *
       * <code>uint64 timestamp = 2;</code>
       */
      @java.lang.Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <pre>
       *时间戳
       * </pre>
       *
       * <code>uint64 timestamp = 2;</code>
       */
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <pre>
       *时间戳
       * </pre>
       *
       * <code>uint64 timestamp = 2;</code>
       */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      /**
       * <pre>
       *消息类型
       * </pre>
       *
       * <code>int32 msgType = 3;</code>
       */
      @java.lang.Override
      public int getMsgType() {
        return instance.getMsgType();
      }
      /**
       * <pre>
       *消息类型
       * </pre>
       *
       * <code>int32 msgType = 3;</code>
       */
      public Builder setMsgType(int value) {
        copyOnWrite();
        instance.setMsgType(value);
        return this;
      }
      /**
       * <pre>
       *消息类型
       * </pre>
       *
       * <code>int32 msgType = 3;</code>
       */
      public Builder clearMsgType() {
        copyOnWrite();
        instance.clearMsgType();
        return this;
      }

      /**
       * <pre>
       *消息内容
       * </pre>
       *
       * <code>.MsgContent msgContent = 4;</code>
       */
      @java.lang.Override
      public boolean hasMsgContent() {
        return instance.hasMsgContent();
      }
      /**
       * <pre>
       *消息内容
       * </pre>
       *
       * <code>.MsgContent msgContent = 4;</code>
       */
      @java.lang.Override
      public MsgContent getMsgContent() {
        return instance.getMsgContent();
      }
      /**
       * <pre>
       *消息内容
       * </pre>
       *
       * <code>.MsgContent msgContent = 4;</code>
       */
      public Builder setMsgContent(MsgContent value) {
        copyOnWrite();
        instance.setMsgContent(value);
        return this;
        }
      /**
       * <pre>
       *消息内容
       * </pre>
       *
       * <code>.MsgContent msgContent = 4;</code>
       */
      public Builder setMsgContent(
          MsgContent.Builder builderForValue) {
        copyOnWrite();
        instance.setMsgContent(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *消息内容
       * </pre>
       *
       * <code>.MsgContent msgContent = 4;</code>
       */
      public Builder mergeMsgContent(MsgContent value) {
        copyOnWrite();
        instance.mergeMsgContent(value);
        return this;
      }

      /**
       * <pre>
       *消息内容
       * </pre>
       *
       * <code>.MsgContent msgContent = 4;</code>
       */
      public Builder clearMsgContent() {  copyOnWrite();
        instance.clearMsgContent();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:Message)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  s.d(new byte[]{}, ""),
                  s.d(new byte[]{},
                          ""),
                  s.d(new byte[]{}, ""),
                  s.d(new byte[]{},
                          ""),
          };
          String info =
                  s.d(new byte[]{}, "");
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Message> parser = PARSER;
          if (parser == null) {
            synchronized (Message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Message>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:Message)
    private static final Message DEFAULT_INSTANCE;
    static {
      // New instances are implicitly initialized to their default values, so we need to do nothing.
      Message defaultInstance = new Message();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
              Message.class, defaultInstance);
    }

    public static Message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Message> PARSER;

    public static com.google.protobuf.Parser<Message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface msgInfoOrBuilder extends
          // @@protoc_insertion_point(interface_extends:msgInfo)
          com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre> 消息类型</pre>
     *
     * <code>int32 msgType = 1;</code>
     */
    int getMsgType();

    /**
     * <pre>消息标题</pre>
     *
     * <code>string title = 2;</code>
     */
    String getTitle();
    /**
     * <pre>消息标题</pre>
     *
     * <code>string title = 2;</code>
     */
    com.google.protobuf.ByteString
    getTitleBytes();

    /**
     * <code>string content = 3;</code>
     */
    String getContent();
    /**
     * <code>string content = 3;</code>
     */
    com.google.protobuf.ByteString
    getContentBytes();

    /**
     * <pre>发送时间</pre>
     *
     * <code>uint64 sendTime = 4;</code>
     */
    long getSendTime();

    /**
     * <pre>链接内容</pre>
     *
     * <code>string hrefContent = 5;</code>
     */
    String getHrefContent();
    /**
     * <pre>链接内容</pre>
     *
     * <code>string hrefContent = 5;</code>
     */
    com.google.protobuf.ByteString
    getHrefContentBytes();

    /**
     * <pre> 链接地址</pre>
     *
     * <code>string hrefUrl = 6;</code>
     */
    String getHrefUrl();
    /**
     * <pre> 链接地址</pre>
     *
     * <code>string hrefUrl = 6;</code>
     */
    com.google.protobuf.ByteString
    getHrefUrlBytes();

    /**
     * <pre>链接内容颜色</pre>
     *
     * <code>string hrefColor = 7;</code>
     */
    String getHrefColor();
    /**
     * <pre>链接内容颜色</pre>
     *
     * <code>string hrefColor = 7;</code>
     */
    com.google.protobuf.ByteString
    getHrefColorBytes();

    /**
     * <pre> 图片地址</pre>
     *
     * <code>string imgUrl = 8;</code>
     */
    String getImgUrl();
    /**
     * <pre> 图片地址</pre>
     *
     * <code>string imgUrl = 8;</code>
     */
    com.google.protobuf.ByteString
    getImgUrlBytes();

    /**
     * <pre> 图片宽度</pre>
     *
     * <code>int32 imgWidth = 9;</code>
     */
    int getImgWidth();

    /**
     * <pre>图片高度</pre>
     *
     * <code>int32 imgHeight = 10;</code>
     */
    int getImgHeight();
  }
  /**
   * <pre>聊天消息</pre>
   *
   * Protobuf type {@code msgInfo}
   */
  public  static final class msgInfo extends
          com.google.protobuf.GeneratedMessageLite<
                  msgInfo, msgInfo.Builder> implements
          // @@protoc_insertion_point(message_implements:msgInfo)
          msgInfoOrBuilder {
    private msgInfo() {
      title_ = "";
      content_ = "";
      hrefContent_ = "";
      hrefUrl_ = "";
      hrefColor_ = "";
      imgUrl_ = "";
    }
    public static final int MSGTYPE_FIELD_NUMBER = 1;
    private int msgType_;
    /**
     * <pre> 消息类型</pre>
     *
     * <code>int32 msgType = 1;</code>
     */
    @java.lang.Override
    public int getMsgType() {
      return msgType_;
    }
    /**
     * <pre> 消息类型</pre>
     *
     * <code>int32 msgType = 1;</code>
     */
    private void setMsgType(int value) {

      msgType_ = value;
    }
    /**
     * <pre> 消息类型</pre>
     *
     * <code>int32 msgType = 1;</code>
     */
    private void clearMsgType() {

      msgType_ = 0;
    }

    public static final int TITLE_FIELD_NUMBER = 2;
    private String title_;
    /**
     * <pre>消息标题</pre>
     *
     * <code>string title = 2;</code>
     */
    @java.lang.Override
    public String getTitle() {
      return title_;
    }
    /**
     * <pre>消息标题</pre>
     *
     * <code>string title = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTitleBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    /**
     * <pre>消息标题</pre>
     *
     * <code>string title = 2;</code>
     */
    private void setTitle(
        String value) {
      value.getClass();

      title_ = value;
    }
    /**
     * <pre>消息标题</pre>
     *
     * <code>string title = 2;</code>
     */
    private void clearTitle() {

      title_ = getDefaultInstance().getTitle();
    }
    /**
     * <pre>消息标题</pre>
     *
     * <code>string title = 2;</code>
     */
    private void setTitleBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      title_ = value.toStringUtf8();

    }

    public static final int CONTENT_FIELD_NUMBER = 3;
    private String content_;
    /**
     * <code>string content = 3;</code>
     */
    @java.lang.Override
    public String getContent() {
      return content_;
    }
    /**
     * <code>string content = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getContentBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(content_);
    }
    /**
     * <code>string content = 3;</code>
     */
    private void setContent(
        String value) {
      value.getClass();

      content_ = value;
    }
    /**
     * <code>string content = 3;</code>
     */
    private void clearContent() {

      content_ = getDefaultInstance().getContent();
    }
    /**
     * <code>string content = 3;</code>
     */
    private void setContentBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      content_ = value.toStringUtf8();

    }

    public static final int SENDTIME_FIELD_NUMBER = 4;
    private long sendTime_;
    /**
     * <pre>发送时间</pre>
     *
     * <code>uint64 sendTime = 4;</code>
     */
    @java.lang.Override
    public long getSendTime() {
      return sendTime_;
    }
    /**
     * <pre>发送时间</pre>
     *
     * <code>uint64 sendTime = 4;</code>
     */
    private void setSendTime(long value) {

      sendTime_ = value;
    }
    /**
     * <pre>发送时间</pre>
     *
     * <code>uint64 sendTime = 4;</code>
     */
    private void clearSendTime() {

      sendTime_ = 0L;
    }

    public static final int HREFCONTENT_FIELD_NUMBER = 5;
    private String hrefContent_;
    /**
     * <pre>链接内容</pre>
     *
     * <code>string hrefContent = 5;</code>
     */
    @java.lang.Override
    public String getHrefContent() {
      return hrefContent_;
    }
    /**
     * <pre>链接内容</pre>
     *
     * <code>string hrefContent = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getHrefContentBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(hrefContent_);
    }
    /**
     * <pre>链接内容</pre>
     *
     * <code>string hrefContent = 5;</code>
     */
    private void setHrefContent(
        String value) {
      value.getClass();

      hrefContent_ = value;
    }
    /**
     * <pre>链接内容</pre>
     *
     * <code>string hrefContent = 5;</code>
     */
    private void clearHrefContent() {

      hrefContent_ = getDefaultInstance().getHrefContent();
    }
    /**
     * <pre>链接内容</pre>
     *
     * <code>string hrefContent = 5;</code>
     */
    private void setHrefContentBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      hrefContent_ = value.toStringUtf8();

    }

    public static final int HREFURL_FIELD_NUMBER = 6;
    private String hrefUrl_;
    /**
     * <pre> 链接地址</pre>
     *
     * <code>string hrefUrl = 6;</code>
     */
    @java.lang.Override
    public String getHrefUrl() {
      return hrefUrl_;
    }
    /**
     * <pre> 链接地址</pre>
     *
     * <code>string hrefUrl = 6;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getHrefUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(hrefUrl_);
    }
    /**
     * <pre> 链接地址</pre>
     *
     * <code>string hrefUrl = 6;</code>
     */
    private void setHrefUrl(
        String value) {
      value.getClass();

      hrefUrl_ = value;
    }
    /**
     * <pre> 链接地址</pre>
     *
     * <code>string hrefUrl = 6;</code>
     */
    private void clearHrefUrl() {

      hrefUrl_ = getDefaultInstance().getHrefUrl();
    }
    /**
     * <pre> 链接地址</pre>
     *
     * <code>string hrefUrl = 6;</code>
     */
    private void setHrefUrlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      hrefUrl_ = value.toStringUtf8();

    }

    public static final int HREFCOLOR_FIELD_NUMBER = 7;
    private String hrefColor_;
    /**
     * <pre>链接内容颜色</pre>
     *
     * <code>string hrefColor = 7;</code>
     */
    @java.lang.Override
    public String getHrefColor() {
      return hrefColor_;
    }
    /**
     * <pre>链接内容颜色</pre>
     *
     * <code>string hrefColor = 7;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getHrefColorBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(hrefColor_);
    }
    /**
     * <pre>链接内容颜色</pre>
     *
     * <code>string hrefColor = 7;</code>
     */
    private void setHrefColor(
        String value) {
      value.getClass();

      hrefColor_ = value;
    }
    /**
     * <pre>链接内容颜色</pre>
     *
     * <code>string hrefColor = 7;</code>
     */
    private void clearHrefColor() {

      hrefColor_ = getDefaultInstance().getHrefColor();
    }
    /**
     * <pre>链接内容颜色</pre>
     *
     * <code>string hrefColor = 7;</code>
     */
    private void setHrefColorBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      hrefColor_ = value.toStringUtf8();

    }

    public static final int IMGURL_FIELD_NUMBER = 8;
    private String imgUrl_;
    /**
     * <pre> 图片地址</pre>
     *
     * <code>string imgUrl = 8;</code>
     */
    @java.lang.Override
    public String getImgUrl() {
      return imgUrl_;
    }
    /**
     * <pre> 图片地址</pre>
     *
     * <code>string imgUrl = 8;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getImgUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(imgUrl_);
    }
    /**
     * <pre> 图片地址</pre>
     *
     * <code>string imgUrl = 8;</code>
     */
    private void setImgUrl(
        String value) {
      value.getClass();

      imgUrl_ = value;
    }
    /**
     * <pre> 图片地址</pre>
     *
     * <code>string imgUrl = 8;</code>
     */
    private void clearImgUrl() {

      imgUrl_ = getDefaultInstance().getImgUrl();
    }
    /**
     * <pre> 图片地址</pre>
     *
     * <code>string imgUrl = 8;</code>
     */
    private void setImgUrlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      imgUrl_ = value.toStringUtf8();

    }

    public static final int IMGWIDTH_FIELD_NUMBER = 9;
    private int imgWidth_;
    /**
     * <pre> 图片宽度</pre>
     *
     * <code>int32 imgWidth = 9;</code>
     */
    @java.lang.Override
    public int getImgWidth() {
      return imgWidth_;
    }
    /**
     * <pre> 图片宽度</pre>
     *
     * <code>int32 imgWidth = 9;</code>
     */
    private void setImgWidth(int value) {

      imgWidth_ = value;
    }
    /**
     * <pre> 图片宽度</pre>
     *
     * <code>int32 imgWidth = 9;</code>
     */
    private void clearImgWidth() {

      imgWidth_ = 0;
    }

    public static final int IMGHEIGHT_FIELD_NUMBER = 10;
    private int imgHeight_;
    /**
     * <pre>图片高度</pre>
     *
     * <code>int32 imgHeight = 10;</code>
     */
    @java.lang.Override
    public int getImgHeight() {
      return imgHeight_;
    }
    /**
     * <pre>图片高度</pre>
     *
     * <code>int32 imgHeight = 10;</code>
     */
    private void setImgHeight(int value) {

      imgHeight_ = value;
    }
    /**
     * <pre>图片高度</pre>
     *
     * <code>int32 imgHeight = 10;</code>
     */
    private void clearImgHeight() {

      imgHeight_ = 0;
    }

    public static msgInfo parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static msgInfo parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static msgInfo parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static msgInfo parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static msgInfo parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static msgInfo parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static msgInfo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static msgInfo parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static msgInfo parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static msgInfo parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static msgInfo parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static msgInfo parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(msgInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>聊天消息</pre>
     *
     * Protobuf type {@code msgInfo}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    msgInfo, Builder> implements
            // @@protoc_insertion_point(builder_implements:msgInfo)
            msgInfoOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre> 消息类型</pre>
       *
       * <code>int32 msgType = 1;</code>
       */
      @java.lang.Override
      public int getMsgType() {
        return instance.getMsgType();
      }
      /**
       * <pre> 消息类型</pre>
       *
       * <code>int32 msgType = 1;</code>
       */
      public Builder setMsgType(int value) {
        copyOnWrite();
        instance.setMsgType(value);
        return this;
      }
      /**
       * <pre> 消息类型</pre>
       *
       * <code>int32 msgType = 1;</code>
       */
      public Builder clearMsgType() {
        copyOnWrite();
        instance.clearMsgType();
        return this;
      }

      /**
       * <pre>消息标题</pre>
       *
       * <code>string title = 2;</code>
       */
      @java.lang.Override
      public String getTitle() {
        return instance.getTitle();
      }
      /**
       * <pre>消息标题</pre>
       *
       * <code>string title = 2;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      /**
       * <pre>消息标题</pre>
       *
       * <code>string title = 2;</code>
       */
      public Builder setTitle(
          String value) {
        copyOnWrite();
        instance.setTitle(value);
        return this;
      }
      /**
       * <pre>消息标题</pre>
       *
       * <code>string title = 2;</code>
       */
      public Builder clearTitle() {
        copyOnWrite();
        instance.clearTitle();
        return this;
      }
      /**
       * <pre>消息标题</pre>
       *
       * <code>string title = 2;</code>
       */
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTitleBytes(value);
        return this;
      }

      /**
       * <code>string content = 3;</code>
       */
      @java.lang.Override
      public String getContent() {
        return instance.getContent();
      }
      /**
       * <code>string content = 3;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getContentBytes() {
        return instance.getContentBytes();
      }
      /**
       * <code>string content = 3;</code>
       */
      public Builder setContent(
          String value) {
        copyOnWrite();
        instance.setContent(value);
        return this;
      }
      /**
       * <code>string content = 3;</code>
       */
      public Builder clearContent() {
        copyOnWrite();
        instance.clearContent();
        return this;
      }
      /**
       * <code>string content = 3;</code>
       */
      public Builder setContentBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContentBytes(value);
        return this;
      }

      /**
       * <pre>发送时间</pre>
       *
       * <code>uint64 sendTime = 4;</code>
       */
      @java.lang.Override
      public long getSendTime() {
        return instance.getSendTime();
      }
      /**
       * <pre>发送时间</pre>
       *
       * <code>uint64 sendTime = 4;</code>
       */
      public Builder setSendTime(long value) {
        copyOnWrite();
        instance.setSendTime(value);
        return this;
      }
      /**
       * <pre>发送时间</pre>
       *
       * <code>uint64 sendTime = 4;</code>
       */
      public Builder clearSendTime() {
        copyOnWrite();
        instance.clearSendTime();
        return this;
      }

      /**
       * <pre>链接内容</pre>
       *
       * <code>string hrefContent = 5;</code>
       */
      @java.lang.Override
      public String getHrefContent() {
        return instance.getHrefContent();
      }
      /**
       * <pre>链接内容</pre>
       *
       * <code>string hrefContent = 5;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getHrefContentBytes() {
        return instance.getHrefContentBytes();
      }
      /**
       * <pre>链接内容</pre>
       *
       * <code>string hrefContent = 5;</code>
       */
      public Builder setHrefContent(
          String value) {
        copyOnWrite();
        instance.setHrefContent(value);
        return this;
      }
      /**
       * <pre>链接内容</pre>
       *
       * <code>string hrefContent = 5;</code>
       */
      public Builder clearHrefContent() {
        copyOnWrite();
        instance.clearHrefContent();
        return this;
      }
      /**
       * <pre>链接内容</pre>
       *
       * <code>string hrefContent = 5;</code>
       */
      public Builder setHrefContentBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setHrefContentBytes(value);
        return this;
      }

      /**
       * <pre> 链接地址</pre>
       *
       * <code>string hrefUrl = 6;</code>
       */
      @java.lang.Override
      public String getHrefUrl() {
        return instance.getHrefUrl();
      }
      /**
       * <pre> 链接地址</pre>
       *
       * <code>string hrefUrl = 6;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getHrefUrlBytes() {
        return instance.getHrefUrlBytes();
      }
      /**
       * <pre> 链接地址</pre>
       *
       * <code>string hrefUrl = 6;</code>
       */
      public Builder setHrefUrl(
          String value) {
        copyOnWrite();
        instance.setHrefUrl(value);
        return this;
      }
      /**
       * <pre> 链接地址</pre>
       *
       * <code>string hrefUrl = 6;</code>
       */
      public Builder clearHrefUrl() {
        copyOnWrite();
        instance.clearHrefUrl();
        return this;
      }
      /**
       * <pre> 链接地址</pre>
       *
       * <code>string hrefUrl = 6;</code>
       */
      public Builder setHrefUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setHrefUrlBytes(value);
        return this;
      }

      /**
       * <pre>链接内容颜色</pre>
       *
       * <code>string hrefColor = 7;</code>
       */
      @java.lang.Override
      public String getHrefColor() {
        return instance.getHrefColor();
      }
      /**
       * <pre>链接内容颜色</pre>
       *
       * <code>string hrefColor = 7;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getHrefColorBytes() {
        return instance.getHrefColorBytes();
      }
      /**
       * <pre>链接内容颜色</pre>
       *
       * <code>string hrefColor = 7;</code>
       */
      public Builder setHrefColor(
          String value) {
        copyOnWrite();
        instance.setHrefColor(value);
        return this;
      }
      /**
       * <pre>链接内容颜色</pre>
       *
       * <code>string hrefColor = 7;</code>
       */
      public Builder clearHrefColor() {
        copyOnWrite();
        instance.clearHrefColor();
        return this;
      }
      /**
       * <pre>链接内容颜色</pre>
       *
       * <code>string hrefColor = 7;</code>
       */
      public Builder setHrefColorBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setHrefColorBytes(value);
        return this;
      }

      /**
       * <pre> 图片地址</pre>
       *
       * <code>string imgUrl = 8;</code>
       */
      @java.lang.Override
      public String getImgUrl() {
        return instance.getImgUrl();
      }
      /**
       * <pre> 图片地址</pre>
       *
       * <code>string imgUrl = 8;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getImgUrlBytes() {
        return instance.getImgUrlBytes();
      }
      /**
       * <pre> 图片地址</pre>
       *
       * <code>string imgUrl = 8;</code>
       */
      public Builder setImgUrl(
          String value) {
        copyOnWrite();
        instance.setImgUrl(value);
        return this;
      }
      /**
       * <pre> 图片地址</pre>
       *
       * <code>string imgUrl = 8;</code>
       */
      public Builder clearImgUrl() {
        copyOnWrite();
        instance.clearImgUrl();
        return this;
      }
      /**
       * <pre> 图片地址</pre>
       *
       * <code>string imgUrl = 8;</code>
       */
      public Builder setImgUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setImgUrlBytes(value);
        return this;
      }

      /**
       * <pre> 图片宽度</pre>
       *
       * <code>int32 imgWidth = 9;</code>
       */
      @java.lang.Override
      public int getImgWidth() {
        return instance.getImgWidth();
      }
      /**
       * <pre> 图片宽度</pre>
       *
       * <code>int32 imgWidth = 9;</code>
       */
      public Builder setImgWidth(int value) {
        copyOnWrite();
        instance.setImgWidth(value);
        return this;
      }
      /**
       * <pre> 图片宽度</pre>
       *
       * <code>int32 imgWidth = 9;</code>
       */
      public Builder clearImgWidth() {
        copyOnWrite();
        instance.clearImgWidth();
        return this;
      }

      /**
       * <pre>图片高度</pre>
       *
       * <code>int32 imgHeight = 10;</code>
       */
      @java.lang.Override
      public int getImgHeight() {
        return instance.getImgHeight();
      }
      /**
       * <pre>图片高度</pre>
       *
       * <code>int32 imgHeight = 10;</code>
       */
      public Builder setImgHeight(int value) {
        copyOnWrite();
        instance.setImgHeight(value);
        return this;
      }
      /**
       * <pre>图片高度</pre>
       *
       * <code>int32 imgHeight = 10;</code>
       */
      public Builder clearImgHeight() {
        copyOnWrite();
        instance.clearImgHeight();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:msgInfo)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new msgInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  s.d(new byte[]{}, ""),
                  s.d(new byte[]{},
                          ""),
                  s.d(new byte[]{}, "acfec6"),
                  s.d(new byte[]{},
                          ""),
                  s.d(new byte[]{}, ""),
                  s.d(new byte[]{}, ""),
                  s.d(new byte[]{}, ""),
                  s.d(new byte[]{}, "df9554"),
                  s.d(new byte[]{}, "345461"),
                  s.d(new byte[]{},
                          ""),
          };
          String info =
                  s.d(new byte[]{}, "");
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<msgInfo> parser = PARSER;
          if (parser == null) {
            synchronized (msgInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<msgInfo>(
                                DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:msgInfo)
    private static final msgInfo DEFAULT_INSTANCE;
    static {
      // New instances are implicitly initialized to their default values, so we need to do nothing.
      msgInfo defaultInstance = new msgInfo();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
              msgInfo.class, defaultInstance);
    }

    public static msgInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<msgInfo> PARSER;

    public static com.google.protobuf.Parser<msgInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface userInfoOrBuilder extends
          // @@protoc_insertion_point(interface_extends:userInfo)
          com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int64 userId = 1;</code>
     */
    long getUserId();

    /**
     * <pre>用户昵称</pre>
     *
     * <code>string name = 2;</code>
     */
    String getName();
    /**
     * <pre>用户昵称</pre>
     *
     * <code>string name = 2;</code>
     */
    com.google.protobuf.ByteString
    getNameBytes();

    /**
     * <pre>用户性别</pre>
     *
     * <code>int32 sex = 3;</code>
     */
    int getSex();

    /**
     * <pre>用户等级</pre>
     *
     * <code>int32 level = 4;</code>
     */
    int getLevel();

    /**
     * <pre>用户图像</pre>
     *
     * <code>string headerUrl = 5;</code>
     */
    String getHeaderUrl();
    /**
     * <pre>用户图像</pre>
     *
     * <code>string headerUrl = 5;</code>
     */
    com.google.protobuf.ByteString
    getHeaderUrlBytes();

    /**
     * <pre>用户id</pre>
     *
     * <code>string prettyId = 6;</code>
     */
    String getPrettyId();
    /**
     * <pre>用户id</pre>
     *
     * <code>string prettyId = 6;</code>
     */
    com.google.protobuf.ByteString
    getPrettyIdBytes();

    /**
     * <code>string more = 7;</code>
     */
    String getMore();
    /**
     * <code>string more = 7;</code>
     */
    com.google.protobuf.ByteString
    getMoreBytes();

    /**
     * <pre>皇室等级</pre>
     *
     * <code>int64 royalLevel = 8;</code>
     */
    long getRoyalLevel();

    /**
     * <pre>是否是特殊账号</pre>
     *
     * <code>bool isSpecial = 9;</code>
     */
    boolean getIsSpecial();

    /**
     * <pre>用户账号ID</pre>
     *
     * <code>string appUserId = 10;</code>
     */
    String getAppUserId();
    /**
     * <pre>用户账号ID</pre>
     *
     * <code>string appUserId = 10;</code>
     */
    com.google.protobuf.ByteString
    getAppUserIdBytes();
  }
  /**
   * <pre>聊天用户信息</pre>
   *
   * Protobuf type {@code userInfo}
   */
  public  static final class userInfo extends
          com.google.protobuf.GeneratedMessageLite<
                  userInfo, userInfo.Builder> implements
          // @@protoc_insertion_point(message_implements:userInfo)
          userInfoOrBuilder {
    private userInfo() {
      name_ = "";
      headerUrl_ = "";
      prettyId_ = "";
      more_ = "";
      appUserId_ = "";
    }
    public static final int USERID_FIELD_NUMBER = 1;
    private long userId_;
    /**
     * <code>int64 userId = 1;</code>
     */
    @java.lang.Override
    public long getUserId() {
      return userId_;
    }
    /**
     * <code>int64 userId = 1;</code>
     */
    private void setUserId(long value) {

      userId_ = value;
    }
    /**
     * <code>int64 userId = 1;</code>
     */
    private void clearUserId() {

      userId_ = 0L;
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private String name_;
    /**
     * <pre>用户昵称</pre>
     *
     * <code>string name = 2;</code>
     */
    @java.lang.Override
    public String getName() {
      return name_;
    }
    /**
     * <pre>用户昵称</pre>
     *
     * <code>string name = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <pre>用户昵称</pre>
     *
     * <code>string name = 2;</code>
     */
    private void setName(
        String value) {
      value.getClass();

      name_ = value;
    }
    /**
     * <pre>用户昵称</pre>
     *
     * <code>string name = 2;</code>
     */
    private void clearName() {

      name_ = getDefaultInstance().getName();
    }
    /**
     * <pre>用户昵称</pre>
     *
     * <code>string name = 2;</code>
     */
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();

    }

    public static final int SEX_FIELD_NUMBER = 3;
    private int sex_;
    /**
     * <pre>用户性别</pre>
     *
     * <code>int32 sex = 3;</code>
     */
    @java.lang.Override
    public int getSex() {
      return sex_;
    }
    /**
     * <pre>用户性别</pre>
     *
     * <code>int32 sex = 3;</code>
     */
    private void setSex(int value) {

      sex_ = value;
    }
    /**
     * <pre>用户性别</pre>
     *
     * <code>int32 sex = 3;</code>
     */
    private void clearSex() {

      sex_ = 0;
    }

    public static final int LEVEL_FIELD_NUMBER = 4;
    private int level_;
    /**
     * <pre>用户等级</pre>
     *
     * <code>int32 level = 4;</code>
     */
    @java.lang.Override
    public int getLevel() {
      return level_;
    }
    /**
     * <pre>用户等级</pre>
     *
     * <code>int32 level = 4;</code>
     */
    private void setLevel(int value) {

      level_ = value;
    }
    /**
     * <pre>用户等级</pre>
     *
     * <code>int32 level = 4;</code>
     */
    private void clearLevel() {

      level_ = 0;
    }

    public static final int HEADERURL_FIELD_NUMBER = 5;
    private String headerUrl_;
    /**
     * <pre>用户图像</pre>
     *
     * <code>string headerUrl = 5;</code>
     */
    @java.lang.Override
    public String getHeaderUrl() {
      return headerUrl_;
    }
    /**
     * <pre>用户图像</pre>
     *
     * <code>string headerUrl = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getHeaderUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(headerUrl_);
    }
    /**
     * <pre>用户图像</pre>
     *
     * <code>string headerUrl = 5;</code>
     */
    private void setHeaderUrl(
        String value) {
      value.getClass();

      headerUrl_ = value;
    }
    /**
     * <pre>用户图像</pre>
     *
     * <code>string headerUrl = 5;</code>
     */
    private void clearHeaderUrl() {

      headerUrl_ = getDefaultInstance().getHeaderUrl();
    }
    /**
     * <pre>用户图像</pre>
     *
     * <code>string headerUrl = 5;</code>
     */
    private void setHeaderUrlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      headerUrl_ = value.toStringUtf8();

    }

    public static final int PRETTYID_FIELD_NUMBER = 6;
    private String prettyId_;
    /**
     * <pre>用户id</pre>
     *
     * <code>string prettyId = 6;</code>
     */
    @java.lang.Override
    public String getPrettyId() {
      return prettyId_;
    }
    /**
     * <pre>用户id</pre>
     *
     * <code>string prettyId = 6;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPrettyIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(prettyId_);
    }
    /**
     * <pre>用户id</pre>
     *
     * <code>string prettyId = 6;</code>
     */
    private void setPrettyId(
        String value) {
      value.getClass();

      prettyId_ = value;
    }
    /**
     * <pre>用户id</pre>
     *
     * <code>string prettyId = 6;</code>
     */
    private void clearPrettyId() {

      prettyId_ = getDefaultInstance().getPrettyId();
    }
    /**
     * <pre>用户id</pre>
     *
     * <code>string prettyId = 6;</code>
     */
    private void setPrettyIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      prettyId_ = value.toStringUtf8();

    }

    public static final int MORE_FIELD_NUMBER = 7;
    private String more_;
    /**
     * <code>string more = 7;</code>
     */
    @java.lang.Override
    public String getMore() {
      return more_;
    }
    /**
     * <code>string more = 7;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMoreBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(more_);
    }
    /**
     * <code>string more = 7;</code>
     */
    private void setMore(
        String value) {
      value.getClass();

      more_ = value;
    }
    /**
     * <code>string more = 7;</code>
     */
    private void clearMore() {

      more_ = getDefaultInstance().getMore();
    }
    /**
     * <code>string more = 7;</code>
     */
    private void setMoreBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      more_ = value.toStringUtf8();

    }

    public static final int ROYALLEVEL_FIELD_NUMBER = 8;
    private long royalLevel_;
    /**
     * <pre>皇室等级</pre>
     *
     * <code>int64 royalLevel = 8;</code>
     */
    @java.lang.Override
    public long getRoyalLevel() {
      return royalLevel_;
    }
    /**
     * <pre>皇室等级</pre>
     *
     * <code>int64 royalLevel = 8;</code>
     */
    private void setRoyalLevel(long value) {

      royalLevel_ = value;
    }
    /**
     * <pre>皇室等级</pre>
     *
     * <code>int64 royalLevel = 8;</code>
     */
    private void clearRoyalLevel() {

      royalLevel_ = 0L;
    }

    public static final int ISSPECIAL_FIELD_NUMBER = 9;
    private boolean isSpecial_;
    /**
     * <pre>是否是特殊账号</pre>
     *
     * <code>bool isSpecial = 9;</code>
     */
    @java.lang.Override
    public boolean getIsSpecial() {
      return isSpecial_;
    }
    /**
     * <pre>是否是特殊账号</pre>
     *
     * <code>bool isSpecial = 9;</code>
     */
    private void setIsSpecial(boolean value) {

      isSpecial_ = value;
    }
    /**
     * <pre>是否是特殊账号</pre>
     *
     * <code>bool isSpecial = 9;</code>
     */
    private void clearIsSpecial() {

      isSpecial_ = false;
    }

    public static final int APPUSERID_FIELD_NUMBER = 10;
    private String appUserId_;
    /**
     * <pre>用户账号ID</pre>
     *
     * <code>string appUserId = 10;</code>
     */
    @java.lang.Override
    public String getAppUserId() {
      return appUserId_;
    }
    /**
     * <pre>用户账号ID</pre>
     *
     * <code>string appUserId = 10;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAppUserIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appUserId_);
    }
    /**
     * <pre>用户账号ID</pre>
     *
     * <code>string appUserId = 10;</code>
     */
    private void setAppUserId(
        String value) {
      value.getClass();

      appUserId_ = value;
    }
    /**
     * <pre>用户账号ID</pre>
     *
     * <code>string appUserId = 10;</code>
     */
    private void clearAppUserId() {

      appUserId_ = getDefaultInstance().getAppUserId();
    }
    /**
     * <pre>用户账号ID</pre>
     *
     * <code>string appUserId = 10;</code>
     */
    private void setAppUserIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      appUserId_ = value.toStringUtf8();

    }

    public static userInfo parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static userInfo parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static userInfo parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static userInfo parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static userInfo parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static userInfo parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static userInfo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static userInfo parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static userInfo parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static userInfo parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static userInfo parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static userInfo parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(userInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>聊天用户信息</pre>
     *
     * Protobuf type {@code userInfo}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    userInfo, Builder> implements
            // @@protoc_insertion_point(builder_implements:userInfo)
            userInfoOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 userId = 1;</code>
       */
      @java.lang.Override
      public long getUserId() {
        return instance.getUserId();
      }
      /**
       * <code>int64 userId = 1;</code>
       */
      public Builder setUserId(long value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * <code>int64 userId = 1;</code>
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }

      /**
       * <pre>用户昵称</pre>
       *
       * <code>string name = 2;</code>
       */
      @java.lang.Override
      public String getName() {
        return instance.getName();
      }
      /**
       * <pre>用户昵称</pre>
       *
       * <code>string name = 2;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <pre>用户昵称</pre>
       *
       * <code>string name = 2;</code>
       */
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <pre>用户昵称</pre>
       *
       * <code>string name = 2;</code>
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <pre>用户昵称</pre>
       *
       * <code>string name = 2;</code>
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <pre>用户性别</pre>
       *
       * <code>int32 sex = 3;</code>
       */
      @java.lang.Override
      public int getSex() {
        return instance.getSex();
      }
      /**
       * <pre>用户性别</pre>
       *
       * <code>int32 sex = 3;</code>
       */
      public Builder setSex(int value) {
        copyOnWrite();
        instance.setSex(value);
        return this;
      }
      /**
       * <pre>用户性别</pre>
       *
       * <code>int32 sex = 3;</code>
       */
      public Builder clearSex() {
        copyOnWrite();
        instance.clearSex();
        return this;
      }

      /**
       * <pre>用户等级</pre>
       *
       * <code>int32 level = 4;</code>
       */
      @java.lang.Override
      public int getLevel() {
        return instance.getLevel();
      }
      /**
       * <pre>用户等级</pre>
       *
       * <code>int32 level = 4;</code>
       */
      public Builder setLevel(int value) {
        copyOnWrite();
        instance.setLevel(value);
        return this;
      }
      /**
       * <pre>用户等级</pre>
       *
       * <code>int32 level = 4;</code>
       */
      public Builder clearLevel() {
        copyOnWrite();
        instance.clearLevel();
        return this;
      }

      /**
       * <pre>用户图像</pre>
       *
       * <code>string headerUrl = 5;</code>
       */
      @java.lang.Override
      public String getHeaderUrl() {
        return instance.getHeaderUrl();
      }
      /**
       * <pre>用户图像</pre>
       *
       * <code>string headerUrl = 5;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getHeaderUrlBytes() {
        return instance.getHeaderUrlBytes();
      }
      /**
       * <pre>用户图像</pre>
       *
       * <code>string headerUrl = 5;</code>
       */
      public Builder setHeaderUrl(
          String value) {
        copyOnWrite();
        instance.setHeaderUrl(value);
        return this;
      }
      /**
       * <pre>用户图像</pre>
       *
       * <code>string headerUrl = 5;</code>
       */
      public Builder clearHeaderUrl() {
        copyOnWrite();
        instance.clearHeaderUrl();
        return this;
      }
      /**
       * <pre>用户图像</pre>
       *
       * <code>string headerUrl = 5;</code>
       */
      public Builder setHeaderUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setHeaderUrlBytes(value);
        return this;
      }

      /**
       * <pre>用户id</pre>
       *
       * <code>string prettyId = 6;</code>
       */
      @java.lang.Override
      public String getPrettyId() {
        return instance.getPrettyId();
      }
      /**
       * <pre>用户id</pre>
       *
       * <code>string prettyId = 6;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPrettyIdBytes() {
        return instance.getPrettyIdBytes();
      }
      /**
       * <pre>用户id</pre>
       *
       * <code>string prettyId = 6;</code>
       */
      public Builder setPrettyId(
          String value) {
        copyOnWrite();
        instance.setPrettyId(value);
        return this;
      }
      /**
       * <pre>用户id</pre>
       *
       * <code>string prettyId = 6;</code>
       */
      public Builder clearPrettyId() {
        copyOnWrite();
        instance.clearPrettyId();
        return this;
      }
      /**
       * <pre>用户id</pre>
       *
       * <code>string prettyId = 6;</code>
       */
      public Builder setPrettyIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPrettyIdBytes(value);
        return this;
      }

      /**
       * <code>string more = 7;</code>
       */
      @java.lang.Override
      public String getMore() {
        return instance.getMore();
      }
      /**
       * <code>string more = 7;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMoreBytes() {
        return instance.getMoreBytes();
      }
      /**
       * <code>string more = 7;</code>
       */
      public Builder setMore(
          String value) {
        copyOnWrite();
        instance.setMore(value);
        return this;
      }
      /**
       * <code>string more = 7;</code>
       */
      public Builder clearMore() {
        copyOnWrite();
        instance.clearMore();
        return this;
      }
      /**
       * <code>string more = 7;</code>
       */
      public Builder setMoreBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMoreBytes(value);
        return this;
      }

      /**
       * <pre>皇室等级</pre>
       *
       * <code>int64 royalLevel = 8;</code>
       */
      @java.lang.Override
      public long getRoyalLevel() {
        return instance.getRoyalLevel();
      }
      /**
       * <pre>皇室等级</pre>
       *
       * <code>int64 royalLevel = 8;</code>
       */
      public Builder setRoyalLevel(long value) {
        copyOnWrite();
        instance.setRoyalLevel(value);
        return this;
      }
      /**
       * <pre>皇室等级</pre>
       *
       * <code>int64 royalLevel = 8;</code>
       */
      public Builder clearRoyalLevel() {
        copyOnWrite();
        instance.clearRoyalLevel();
        return this;
      }

      /**
       * <pre>是否是特殊账号</pre>
       *
       * <code>bool isSpecial = 9;</code>
       */
      @java.lang.Override
      public boolean getIsSpecial() {
        return instance.getIsSpecial();
      }
      /**
       * <pre>是否是特殊账号</pre>
       *
       * <code>bool isSpecial = 9;</code>
       */
      public Builder setIsSpecial(boolean value) {
        copyOnWrite();
        instance.setIsSpecial(value);
        return this;
      }
      /**
       * <pre>是否是特殊账号</pre>
       *
       * <code>bool isSpecial = 9;</code>
       */
      public Builder clearIsSpecial() {
        copyOnWrite();
        instance.clearIsSpecial();
        return this;
      }

      /**
       * <pre>用户账号ID</pre>
       *
       * <code>string appUserId = 10;</code>
       */
      @java.lang.Override
      public String getAppUserId() {
        return instance.getAppUserId();
      }
      /**
       * <pre>用户账号ID</pre>
       *
       * <code>string appUserId = 10;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAppUserIdBytes() {
        return instance.getAppUserIdBytes();
      }
      /**
       * <pre>用户账号ID</pre>
       *
       * <code>string appUserId = 10;</code>
       */
      public Builder setAppUserId(
          String value) {
        copyOnWrite();
        instance.setAppUserId(value);
        return this;
      }
      /**
       * <pre>用户账号ID</pre>
       *
       * <code>string appUserId = 10;</code>
       */
      public Builder clearAppUserId() {
        copyOnWrite();
        instance.clearAppUserId();
        return this;
      }
      /**
       * <pre>用户账号ID</pre>
       *
       * <code>string appUserId = 10;</code>
       */
      public Builder setAppUserIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppUserIdBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:userInfo)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new userInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  s.d(new byte[]{}, ""),
                  s.d(new byte[]{}, "520283"),
                  s.d(new byte[]{}, ""),
                  s.d(new byte[]{}, "4910cb"),
                  s.d(new byte[]{}, "97169f"),
                  s.d(new byte[]{}, "327499"),
                  s.d(new byte[]{}, ""),
                  s.d(new byte[]{}, ""),
                  s.d(new byte[]{}, "ecaef2"),
                  s.d(new byte[]{}, ""),
          };
          String info =
                  s.d(new byte[]{}, "");
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<userInfo> parser = PARSER;
          if (parser == null) {
            synchronized (userInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<userInfo>(
                                DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:userInfo)
    private static final userInfo DEFAULT_INSTANCE;
    static {
      // New instances are implicitly initialized to their default values, so we need to do nothing.
      userInfo defaultInstance = new userInfo();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
              userInfo.class, defaultInstance);
    }

    public static userInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<userInfo> PARSER;

    public static com.google.protobuf.Parser<userInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface chatMsgOrBuilder extends
          // @@protoc_insertion_point(interface_extends:chatMsg)
          com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>发送者信息</pre>
     *
     * <code>.userInfo from = 2;</code>
     */
    boolean hasFrom();
    /**
     * <pre>发送者信息</pre>
     *
     * <code>.userInfo from = 2;</code>
     */
    userInfo getFrom();

    /**
     * <pre>接收者信息</pre>
     *
     * <code>.userInfo to = 3;</code>
     */
    boolean hasTo();
    /**
     * <pre>接收者信息</pre>
     *
     * <code>.userInfo to = 3;</code>
     */
    userInfo getTo();

    /**
     * <pre>消息内容</pre>
     *
     * <code>.msgInfo msg = 4;</code>
     */
    boolean hasMsg();
    /**
     * <pre>消息内容</pre>
     *
     * <code>.msgInfo msg = 4;</code>
     */
    msgInfo getMsg();
  }
  /**
   * <pre>聊天消息信息</pre>
   *
   * Protobuf type {@code chatMsg}
   */
  public  static final class chatMsg extends
          com.google.protobuf.GeneratedMessageLite<
                  chatMsg, chatMsg.Builder> implements
          // @@protoc_insertion_point(message_implements:chatMsg)
          chatMsgOrBuilder {
    private chatMsg() {
    }
    public static final int FROM_FIELD_NUMBER = 2;
    private userInfo from_;
    /**
     * <pre>发送者信息</pre>
     *
     * <code>.userInfo from = 2;</code>
     */
    @java.lang.Override
    public boolean hasFrom() {
      return from_ != null;
    }
    /**
     * <pre>发送者信息</pre>
     *
     * <code>.userInfo from = 2;</code>
     */
    @java.lang.Override
    public userInfo getFrom() {
      return from_ == null ? userInfo.getDefaultInstance() : from_;
    }
    /**
     * <pre>发送者信息</pre>
     *
     * <code>.userInfo from = 2;</code>
     */
    private void setFrom(userInfo value) {
      value.getClass();
  from_ = value;

    }
    /**
     * <pre>发送者信息</pre>
     *
     * <code>.userInfo from = 2;</code>
     */

    private void mergeFrom(userInfo value) {
      value.getClass();
  if (from_ != null &&
        from_ != userInfo.getDefaultInstance()) {
      from_ =
            userInfo.newBuilder(from_).mergeFrom(value).buildPartial();
    } else {
      from_ = value;
    }

    }
    /**
     * <pre>发送者信息</pre>
     *
     * <code>.userInfo from = 2;</code>
     */
    private void clearFrom() {  from_ = null;

    }

    public static final int TO_FIELD_NUMBER = 3;
    private userInfo to_;
    /**
     * <pre>接收者信息</pre>
     *
     * <code>.userInfo to = 3;</code>
     */
    @java.lang.Override
    public boolean hasTo() {
      return to_ != null;
    }
    /**
     * <pre>接收者信息</pre>
     *
     * <code>.userInfo to = 3;</code>
     */
    @java.lang.Override
    public userInfo getTo() {
      return to_ == null ? userInfo.getDefaultInstance() : to_;
    }
    /**
     * <pre>接收者信息</pre>
     *
     * <code>.userInfo to = 3;</code>
     */
    private void setTo(userInfo value) {
      value.getClass();
  to_ = value;

    }
    /**
     * <pre>接收者信息</pre>
     *
     * <code>.userInfo to = 3;</code>
     */

    private void mergeTo(userInfo value) {
      value.getClass();
  if (to_ != null &&
        to_ != userInfo.getDefaultInstance()) {
      to_ =
            userInfo.newBuilder(to_).mergeFrom(value).buildPartial();
    } else {
      to_ = value;
    }

    }
    /**
     * <pre>接收者信息</pre>
     *
     * <code>.userInfo to = 3;</code>
     */
    private void clearTo() {  to_ = null;

    }

    public static final int MSG_FIELD_NUMBER = 4;
    private msgInfo msg_;
    /**
     * <pre>消息内容</pre>
     *
     * <code>.msgInfo msg = 4;</code>
     */
    @java.lang.Override
    public boolean hasMsg() {
      return msg_ != null;
    }
    /**
     * <pre>消息内容</pre>
     *
     * <code>.msgInfo msg = 4;</code>
     */
    @java.lang.Override
    public msgInfo getMsg() {
      return msg_ == null ? msgInfo.getDefaultInstance() : msg_;
    }
    /**
     * <pre>消息内容</pre>
     *
     * <code>.msgInfo msg = 4;</code>
     */
    private void setMsg(msgInfo value) {
      value.getClass();
  msg_ = value;

    }
    /**
     * <pre>消息内容</pre>
     *
     * <code>.msgInfo msg = 4;</code>
     */

    private void mergeMsg(msgInfo value) {
      value.getClass();
  if (msg_ != null &&
        msg_ != msgInfo.getDefaultInstance()) {
      msg_ =
            msgInfo.newBuilder(msg_).mergeFrom(value).buildPartial();
    } else {
      msg_ = value;
    }

    }
    /**
     * <pre>消息内容</pre>
     *
     * <code>.msgInfo msg = 4;</code>
     */
    private void clearMsg() {  msg_ = null;

    }

    public static chatMsg parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static chatMsg parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static chatMsg parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static chatMsg parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static chatMsg parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static chatMsg parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static chatMsg parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static chatMsg parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static chatMsg parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static chatMsg parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static chatMsg parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static chatMsg parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(chatMsg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>聊天消息信息</pre>
     *
     * Protobuf type {@code chatMsg}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    chatMsg, Builder> implements
            // @@protoc_insertion_point(builder_implements:chatMsg)
            chatMsgOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>发送者信息</pre>
       *
       * <code>.userInfo from = 2;</code>
       */
      @java.lang.Override
      public boolean hasFrom() {
        return instance.hasFrom();
      }
      /**
       * <pre>发送者信息</pre>
       *
       * <code>.userInfo from = 2;</code>
       */
      @java.lang.Override
      public userInfo getFrom() {
        return instance.getFrom();
      }
      /**
       * <pre>发送者信息</pre>
       *
       * <code>.userInfo from = 2;</code>
       */
      public Builder setFrom(userInfo value) {
        copyOnWrite();
        instance.setFrom(value);
        return this;
        }
      /**
       * <pre>发送者信息</pre>
       *
       * <code>.userInfo from = 2;</code>
       */
      public Builder setFrom(
          userInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setFrom(builderForValue.build());
        return this;
      }
      /**
       * <pre>发送者信息</pre>
       *
       * <code>.userInfo from = 2;</code>
       */
      public Builder mergeFrom(userInfo value) {
        copyOnWrite();
        instance.mergeFrom(value);
        return this;
      }

      /**
       * <pre>发送者信息</pre>
       *
       * <code>.userInfo from = 2;</code>
       */
      public Builder clearFrom() {  copyOnWrite();
        instance.clearFrom();
        return this;
      }

      /**
       * <pre>接收者信息</pre>
       *
       * <code>.userInfo to = 3;</code>
       */
      @java.lang.Override
      public boolean hasTo() {
        return instance.hasTo();
      }
      /**
       * <pre>接收者信息</pre>
       *
       * <code>.userInfo to = 3;</code>
       */
      @java.lang.Override
      public userInfo getTo() {
        return instance.getTo();
      }
      /**
       * <pre>接收者信息</pre>
       *
       * <code>.userInfo to = 3;</code>
       */
      public Builder setTo(userInfo value) {
        copyOnWrite();
        instance.setTo(value);
        return this;
        }
      /**
       * <pre>接收者信息</pre>
       *
       * <code>.userInfo to = 3;</code>
       */
      public Builder setTo(
          userInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setTo(builderForValue.build());
        return this;
      }
      /**
       * <pre>接收者信息</pre>
       *
       * <code>.userInfo to = 3;</code>
       */
      public Builder mergeTo(userInfo value) {
        copyOnWrite();
        instance.mergeTo(value);
        return this;
      }

      /**
       * <pre>接收者信息</pre>
       *
       * <code>.userInfo to = 3;</code>
       */
      public Builder clearTo() {  copyOnWrite();
        instance.clearTo();
        return this;
      }

      /**
       * <pre>消息内容</pre>
       *
       * <code>.msgInfo msg = 4;</code>
       */
      @java.lang.Override
      public boolean hasMsg() {
        return instance.hasMsg();
      }
      /**
       * <pre>消息内容</pre>
       *
       * <code>.msgInfo msg = 4;</code>
       */
      @java.lang.Override
      public msgInfo getMsg() {
        return instance.getMsg();
      }
      /**
       * <pre>消息内容</pre>
       *
       * <code>.msgInfo msg = 4;</code>
       */
      public Builder setMsg(msgInfo value) {
        copyOnWrite();
        instance.setMsg(value);
        return this;
        }
      /**
       * <pre>消息内容</pre>
       *
       * <code>.msgInfo msg = 4;</code>
       */
      public Builder setMsg(
          msgInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setMsg(builderForValue.build());
        return this;
      }
      /**
       * <pre>消息内容</pre>
       *
       * <code>.msgInfo msg = 4;</code>
       */
      public Builder mergeMsg(msgInfo value) {
        copyOnWrite();
        instance.mergeMsg(value);
        return this;
      }

      /**
       * <pre>消息内容</pre>
       *
       * <code>.msgInfo msg = 4;</code>
       */
      public Builder clearMsg() {  copyOnWrite();
        instance.clearMsg();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:chatMsg)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new chatMsg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  s.d(new byte[]{}, ""),
                  s.d(new byte[]{}, ""),
                  s.d(new byte[]{}, ""),
          };
          String info = "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<chatMsg> parser = PARSER;
          if (parser == null) {
            synchronized (chatMsg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<chatMsg>(
                                DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:chatMsg)
    private static final chatMsg DEFAULT_INSTANCE;
    static {
      // New instances are implicitly initialized to their default values, so we need to do nothing.
      chatMsg defaultInstance = new chatMsg();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
              chatMsg.class, defaultInstance);
    }

    public static chatMsg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<chatMsg> PARSER;

    public static com.google.protobuf.Parser<chatMsg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
