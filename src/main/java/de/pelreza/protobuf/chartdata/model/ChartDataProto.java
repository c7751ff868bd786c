package de.pelreza.protobuf.chartdata.model;

public final class ChartDataProto {

  private ChartDataProto() {}

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public  static final class ChartValue extends
      com.google.protobuf.GeneratedMessageLite<
          ChartValue, ChartValue.Builder> implements
      ChartValueOrBuilder {
    private ChartValue() {
    }
    private int bitField0_;
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    private com.google.protobuf.Timestamp timestamp_;
    /**
     * <code>.google.protobuf.Timestamp timestamp = 1;</code>
     */
    @java.lang.Override
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.google.protobuf.Timestamp timestamp = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.Timestamp getTimestamp() {
      return timestamp_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : timestamp_;
    }
    /**
     * <code>.google.protobuf.Timestamp timestamp = 1;</code>
     */
    private void setTimestamp(com.google.protobuf.Timestamp value) {
      value.getClass();
    timestamp_ = value;
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>.google.protobuf.Timestamp timestamp = 1;</code>
     */
    private void mergeTimestamp(com.google.protobuf.Timestamp value) {
      value.getClass();
    if (timestamp_ != null &&
        timestamp_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
      timestamp_ =
        com.google.protobuf.Timestamp.newBuilder(timestamp_).mergeFrom(value).buildPartial();
    } else {
      timestamp_ = value;
    }
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>.google.protobuf.Timestamp timestamp = 1;</code>
     */
    private void clearTimestamp() {  timestamp_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int VALUE_FIELD_NUMBER = 2;
    private double value_;
    /**
     * <code>double value = 2;</code>
     * @return The value.
     */
    @java.lang.Override
    public double getValue() {
      return value_;
    }
    /**
     * <code>double value = 2;</code>
     * @param value The value to set.
     */
    private void setValue(double value) {
      
      value_ = value;
    }
    /**
     * <code>double value = 2;</code>
     */
    private void clearValue() {
      
      value_ = 0D;
    }

    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue, Builder> implements
        de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValueOrBuilder {
      // Construct using de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>.google.protobuf.Timestamp timestamp = 1;</code>
       */
      @java.lang.Override
      public boolean hasTimestamp() {
        return instance.hasTimestamp();
      }
      /**
       * <code>.google.protobuf.Timestamp timestamp = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.Timestamp getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <code>.google.protobuf.Timestamp timestamp = 1;</code>
       */
      public Builder setTimestamp(com.google.protobuf.Timestamp value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
        }
      /**
       * <code>.google.protobuf.Timestamp timestamp = 1;</code>
       */
      public Builder setTimestamp(
          com.google.protobuf.Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setTimestamp(builderForValue.build());
        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp timestamp = 1;</code>
       */
      public Builder mergeTimestamp(com.google.protobuf.Timestamp value) {
        copyOnWrite();
        instance.mergeTimestamp(value);
        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp timestamp = 1;</code>
       */
      public Builder clearTimestamp() {  copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      /**
       * <code>double value = 2;</code>
       * @return The value.
       */
      @java.lang.Override
      public double getValue() {
        return instance.getValue();
      }
      /**
       * <code>double value = 2;</code>
       * @param value The value to set.
       * @return This builder for chaining.
       */
      public Builder setValue(double value) {
        copyOnWrite();
        instance.setValue(value);
        return this;
      }
      /**
       * <code>double value = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearValue() {  copyOnWrite();
        instance.clearValue();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "timestamp_",
              "value_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000" +
                "\u0002\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue> parser = PARSER;
          if (parser == null) {
            synchronized (de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue>(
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
      }
      throw null;
    }


    private static final de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue DEFAULT_INSTANCE;
    static {
      ChartValue defaultInstance = new ChartValue();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ChartValue.class, defaultInstance);
    }

    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ChartValue> PARSER;

    public static com.google.protobuf.Parser<ChartValue> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ChartValueOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.google.protobuf.Timestamp timestamp = 1;</code>
     */
    boolean hasTimestamp();
    /**
     * <code>.google.protobuf.Timestamp timestamp = 1;</code>
     */
    com.google.protobuf.Timestamp getTimestamp();

    /**
     * <code>double value = 2;</code>
     * @return The value.
     */
    double getValue();
  }
  public  static final class ChartData extends
      com.google.protobuf.GeneratedMessageLite<
          ChartData, ChartData.Builder> implements
      ChartDataOrBuilder {
    private ChartData() {
      idNotation_ = "";
      idInstrument_ = "";
      chartPeriod_ = "";
      value_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int IDNOTATION_FIELD_NUMBER = 1;
    private String idNotation_;
    /**
     * <code>string idNotation = 1;</code>
     * @return The idNotation.
     */
    @java.lang.Override
    public String getIdNotation() {
      return idNotation_;
    }
    /**
     * <code>string idNotation = 1;</code>
     * @return The bytes for idNotation.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdNotationBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(idNotation_);
    }
    /**
     * <code>string idNotation = 1;</code>
     * @param value The idNotation to set.
     */
    private void setIdNotation(
        String value) {
      value.getClass();
  
      idNotation_ = value;
    }
    /**
     * <code>string idNotation = 1;</code>
     */
    private void clearIdNotation() {
      
      idNotation_ = getDefaultInstance().getIdNotation();
    }
    /**
     * <code>string idNotation = 1;</code>
     * @param value The bytes for idNotation to set.
     */
    private void setIdNotationBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      idNotation_ = value.toStringUtf8();
      
    }

    public static final int IDINSTRUMENT_FIELD_NUMBER = 2;
    private String idInstrument_;
    /**
     * <code>string idInstrument = 2;</code>
     * @return The idInstrument.
     */
    @java.lang.Override
    public String getIdInstrument() {
      return idInstrument_;
    }
    /**
     * <code>string idInstrument = 2;</code>
     * @return The bytes for idInstrument.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdInstrumentBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(idInstrument_);
    }
    /**
     * <code>string idInstrument = 2;</code>
     * @param value The idInstrument to set.
     */
    private void setIdInstrument(
        String value) {
      value.getClass();
  
      idInstrument_ = value;
    }
    /**
     * <code>string idInstrument = 2;</code>
     */
    private void clearIdInstrument() {
      
      idInstrument_ = getDefaultInstance().getIdInstrument();
    }
    /**
     * <code>string idInstrument = 2;</code>
     * @param value The bytes for idInstrument to set.
     */
    private void setIdInstrumentBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      idInstrument_ = value.toStringUtf8();
      
    }

    public static final int CHARTPERIOD_FIELD_NUMBER = 3;
    private String chartPeriod_;
    /**
     * <code>string chartPeriod = 3;</code>
     * @return The chartPeriod.
     */
    @java.lang.Override
    public String getChartPeriod() {
      return chartPeriod_;
    }
    /**
     * <code>string chartPeriod = 3;</code>
     * @return The bytes for chartPeriod.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getChartPeriodBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(chartPeriod_);
    }
    /**
     * <code>string chartPeriod = 3;</code>
     * @param value The chartPeriod to set.
     */
    private void setChartPeriod(
        String value) {
      value.getClass();
  
      chartPeriod_ = value;
    }
    /**
     * <code>string chartPeriod = 3;</code>
     */
    private void clearChartPeriod() {
      
      chartPeriod_ = getDefaultInstance().getChartPeriod();
    }
    /**
     * <code>string chartPeriod = 3;</code>
     * @param value The bytes for chartPeriod to set.
     */
    private void setChartPeriodBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      chartPeriod_ = value.toStringUtf8();
      
    }

    public static final int VALUE_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<ChartValue> value_;
    /**
     * <code>repeated ChartValue value = 4;</code>
     */
    @java.lang.Override
    public java.util.List<ChartValue> getValueList() {
      return value_;
    }
    /**
     * <code>repeated ChartValue value = 4;</code>
     */
    public java.util.List<? extends ChartValueOrBuilder> 
        getValueOrBuilderList() {
      return value_;
    }
    /**
     * <code>repeated ChartValue value = 4;</code>
     */
    @java.lang.Override
    public int getValueCount() {
      return value_.size();
    }
    /**
     * <code>repeated ChartValue value = 4;</code>
     */
    @java.lang.Override
    public ChartValue getValue(int index) {
      return value_.get(index);
    }
    /**
     * <code>repeated ChartValue value = 4;</code>
     */
    public ChartValueOrBuilder getValueOrBuilder(
        int index) {
      return value_.get(index);
    }
    private void ensureValueIsMutable() {
      com.google.protobuf.Internal.ProtobufList<ChartValue> tmp = value_;
      if (!tmp.isModifiable()) {
        value_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated ChartValue value = 4;</code>
     */
    private void setValue(
        int index, ChartValue value) {
      value.getClass();
    ensureValueIsMutable();
      value_.set(index, value);
    }
    /**
     * <code>repeated ChartValue value = 4;</code>
     */
    private void addValue(ChartValue value) {
      value.getClass();
    ensureValueIsMutable();
      value_.add(value);
    }
    /**
     * <code>repeated ChartValue value = 4;</code>
     */
    private void addValue(
        int index, ChartValue value) {
      value.getClass();
    ensureValueIsMutable();
      value_.add(index, value);
    }
    /**
     * <code>repeated ChartValue value = 4;</code>
     */
    private void addAllValue(
        Iterable<? extends ChartValue> values) {
      ensureValueIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, value_);
    }
    /**
     * <code>repeated ChartValue value = 4;</code>
     */
    private void clearValue() {
      value_ = emptyProtobufList();
    }
    /**
     * <code>repeated ChartValue value = 4;</code>
     */
    private void removeValue(int index) {
      ensureValueIsMutable();
      value_.remove(index);
    }

    public static final int EOD_FIELD_NUMBER = 5;
    private double eod_;
    /**
     * <code>double eod = 5;</code>
     * @return The eod.
     */
    @java.lang.Override
    public double getEod() {
      return eod_;
    }
    /**
     * <code>double eod = 5;</code>
     * @param value The eod to set.
     */
    private void setEod(double value) {
      
      eod_ = value;
    }
    /**
     * <code>double eod = 5;</code>
     */
    private void clearEod() {
      
      eod_ = 0D;
    }

    public static final int OPENINGTIME_FIELD_NUMBER = 6;
    private com.google.protobuf.Timestamp openingTime_;
    /**
     * <code>.google.protobuf.Timestamp openingTime = 6;</code>
     */
    @java.lang.Override
    public boolean hasOpeningTime() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.google.protobuf.Timestamp openingTime = 6;</code>
     */
    @java.lang.Override
    public com.google.protobuf.Timestamp getOpeningTime() {
      return openingTime_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : openingTime_;
    }
    /**
     * <code>.google.protobuf.Timestamp openingTime = 6;</code>
     */
    private void setOpeningTime(com.google.protobuf.Timestamp value) {
      value.getClass();
    openingTime_ = value;
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>.google.protobuf.Timestamp openingTime = 6;</code>
     */
    private void mergeOpeningTime(com.google.protobuf.Timestamp value) {
      value.getClass();
    if (openingTime_ != null &&
        openingTime_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
      openingTime_ =
        com.google.protobuf.Timestamp.newBuilder(openingTime_).mergeFrom(value).buildPartial();
    } else {
      openingTime_ = value;
    }
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>.google.protobuf.Timestamp openingTime = 6;</code>
     */
    private void clearOpeningTime() {  openingTime_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int CLOSINGTIME_FIELD_NUMBER = 7;
    private com.google.protobuf.Timestamp closingTime_;
    /**
     * <code>.google.protobuf.Timestamp closingTime = 7;</code>
     */
    @java.lang.Override
    public boolean hasClosingTime() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.google.protobuf.Timestamp closingTime = 7;</code>
     */
    @java.lang.Override
    public com.google.protobuf.Timestamp getClosingTime() {
      return closingTime_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : closingTime_;
    }
    /**
     * <code>.google.protobuf.Timestamp closingTime = 7;</code>
     */
    private void setClosingTime(com.google.protobuf.Timestamp value) {
      value.getClass();
    closingTime_ = value;
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>.google.protobuf.Timestamp closingTime = 7;</code>
     */
    private void mergeClosingTime(com.google.protobuf.Timestamp value) {
      value.getClass();
    if (closingTime_ != null &&
        closingTime_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
      closingTime_ =
        com.google.protobuf.Timestamp.newBuilder(closingTime_).mergeFrom(value).buildPartial();
    } else {
      closingTime_ = value;
    }
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>.google.protobuf.Timestamp closingTime = 7;</code>
     */
    private void clearClosingTime() {  closingTime_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData, Builder> implements
        de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartDataOrBuilder {
      // Construct using de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>string idNotation = 1;</code>
       * @return The idNotation.
       */
      @java.lang.Override
      public String getIdNotation() {
        return instance.getIdNotation();
      }
      /**
       * <code>string idNotation = 1;</code>
       * @return The bytes for idNotation.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIdNotationBytes() {
        return instance.getIdNotationBytes();
      }
      /**
       * <code>string idNotation = 1;</code>
       * @param value The idNotation to set.
       * @return This builder for chaining.
       */
      public Builder setIdNotation(
          String value) {
        copyOnWrite();
        instance.setIdNotation(value);
        return this;
      }
      /**
       * <code>string idNotation = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearIdNotation() {  copyOnWrite();
        instance.clearIdNotation();
        return this;
      }
      /**
       * <code>string idNotation = 1;</code>
       * @param value The bytes for idNotation to set.
       * @return This builder for chaining.
       */
      public Builder setIdNotationBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdNotationBytes(value);
        return this;
      }

      /**
       * <code>string idInstrument = 2;</code>
       * @return The idInstrument.
       */
      @java.lang.Override
      public String getIdInstrument() {
        return instance.getIdInstrument();
      }
      /**
       * <code>string idInstrument = 2;</code>
       * @return The bytes for idInstrument.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIdInstrumentBytes() {
        return instance.getIdInstrumentBytes();
      }
      /**
       * <code>string idInstrument = 2;</code>
       * @param value The idInstrument to set.
       * @return This builder for chaining.
       */
      public Builder setIdInstrument(
          String value) {
        copyOnWrite();
        instance.setIdInstrument(value);
        return this;
      }
      /**
       * <code>string idInstrument = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearIdInstrument() {  copyOnWrite();
        instance.clearIdInstrument();
        return this;
      }
      /**
       * <code>string idInstrument = 2;</code>
       * @param value The bytes for idInstrument to set.
       * @return This builder for chaining.
       */
      public Builder setIdInstrumentBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdInstrumentBytes(value);
        return this;
      }

      /**
       * <code>string chartPeriod = 3;</code>
       * @return The chartPeriod.
       */
      @java.lang.Override
      public String getChartPeriod() {
        return instance.getChartPeriod();
      }
      /**
       * <code>string chartPeriod = 3;</code>
       * @return The bytes for chartPeriod.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getChartPeriodBytes() {
        return instance.getChartPeriodBytes();
      }
      /**
       * <code>string chartPeriod = 3;</code>
       * @param value The chartPeriod to set.
       * @return This builder for chaining.
       */
      public Builder setChartPeriod(
          String value) {
        copyOnWrite();
        instance.setChartPeriod(value);
        return this;
      }
      /**
       * <code>string chartPeriod = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearChartPeriod() {  copyOnWrite();
        instance.clearChartPeriod();
        return this;
      }
      /**
       * <code>string chartPeriod = 3;</code>
       * @param value The bytes for chartPeriod to set.
       * @return This builder for chaining.
       */
      public Builder setChartPeriodBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setChartPeriodBytes(value);
        return this;
      }

      /**
       * <code>repeated ChartValue value = 4;</code>
       */
      @java.lang.Override
      public java.util.List<ChartValue> getValueList() {
        return java.util.Collections.unmodifiableList(
            instance.getValueList());
      }
      /**
       * <code>repeated ChartValue value = 4;</code>
       */
      @java.lang.Override
      public int getValueCount() {
        return instance.getValueCount();
      }/**
       * <code>repeated ChartValue value = 4;</code>
       */
      @java.lang.Override
      public ChartValue getValue(int index) {
        return instance.getValue(index);
      }
      /**
       * <code>repeated ChartValue value = 4;</code>
       */
      public Builder setValue(
          int index, ChartValue value) {
        copyOnWrite();
        instance.setValue(index, value);
        return this;
      }
      /**
       * <code>repeated ChartValue value = 4;</code>
       */
      public Builder setValue(
          int index, ChartValue.Builder builderForValue) {
        copyOnWrite();
        instance.setValue(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated ChartValue value = 4;</code>
       */
      public Builder addValue(ChartValue value) {
        copyOnWrite();
        instance.addValue(value);
        return this;
      }
      /**
       * <code>repeated ChartValue value = 4;</code>
       */
      public Builder addValue(
          int index, ChartValue value) {
        copyOnWrite();
        instance.addValue(index, value);
        return this;
      }
      /**
       * <code>repeated ChartValue value = 4;</code>
       */
      public Builder addValue(
          ChartValue.Builder builderForValue) {
        copyOnWrite();
        instance.addValue(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated ChartValue value = 4;</code>
       */
      public Builder addValue(
          int index, ChartValue.Builder builderForValue) {
        copyOnWrite();
        instance.addValue(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated ChartValue value = 4;</code>
       */
      public Builder addAllValue(
          Iterable<? extends ChartValue> values) {
        copyOnWrite();
        instance.addAllValue(values);
        return this;
      }
      /**
       * <code>repeated ChartValue value = 4;</code>
       */
      public Builder clearValue() {
        copyOnWrite();
        instance.clearValue();
        return this;
      }
      /**
       * <code>repeated ChartValue value = 4;</code>
       */
      public Builder removeValue(int index) {
        copyOnWrite();
        instance.removeValue(index);
        return this;
      }

      /**
       * <code>double eod = 5;</code>
       * @return The eod.
       */
      @java.lang.Override
      public double getEod() {
        return instance.getEod();
      }
      /**
       * <code>double eod = 5;</code>
       * @param value The eod to set.
       * @return This builder for chaining.
       */
      public Builder setEod(double value) {
        copyOnWrite();
        instance.setEod(value);
        return this;
      }
      /**
       * <code>double eod = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearEod() {  copyOnWrite();
        instance.clearEod();
        return this;
      }

      /**
       * <code>.google.protobuf.Timestamp openingTime = 6;</code>
       */
      @java.lang.Override
      public boolean hasOpeningTime() {
        return instance.hasOpeningTime();
      }
      /**
       * <code>.google.protobuf.Timestamp openingTime = 6;</code>
       */
      @java.lang.Override
      public com.google.protobuf.Timestamp getOpeningTime() {
        return instance.getOpeningTime();
      }
      /**
       * <code>.google.protobuf.Timestamp openingTime = 6;</code>
       */
      public Builder setOpeningTime(com.google.protobuf.Timestamp value) {
        copyOnWrite();
        instance.setOpeningTime(value);
        return this;
        }
      /**
       * <code>.google.protobuf.Timestamp openingTime = 6;</code>
       */
      public Builder setOpeningTime(
          com.google.protobuf.Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setOpeningTime(builderForValue.build());
        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp openingTime = 6;</code>
       */
      public Builder mergeOpeningTime(com.google.protobuf.Timestamp value) {
        copyOnWrite();
        instance.mergeOpeningTime(value);
        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp openingTime = 6;</code>
       */
      public Builder clearOpeningTime() {  copyOnWrite();
        instance.clearOpeningTime();
        return this;
      }

      /**
       * <code>.google.protobuf.Timestamp closingTime = 7;</code>
       */
      @java.lang.Override
      public boolean hasClosingTime() {
        return instance.hasClosingTime();
      }
      /**
       * <code>.google.protobuf.Timestamp closingTime = 7;</code>
       */
      @java.lang.Override
      public com.google.protobuf.Timestamp getClosingTime() {
        return instance.getClosingTime();
      }
      /**
       * <code>.google.protobuf.Timestamp closingTime = 7;</code>
       */
      public Builder setClosingTime(com.google.protobuf.Timestamp value) {
        copyOnWrite();
        instance.setClosingTime(value);
        return this;
        }
      /**
       * <code>.google.protobuf.Timestamp closingTime = 7;</code>
       */
      public Builder setClosingTime(
          com.google.protobuf.Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setClosingTime(builderForValue.build());
        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp closingTime = 7;</code>
       */
      public Builder mergeClosingTime(com.google.protobuf.Timestamp value) {
        copyOnWrite();
        instance.mergeClosingTime(value);
        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp closingTime = 7;</code>
       */
      public Builder clearClosingTime() {  copyOnWrite();
        instance.clearClosingTime();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "idNotation_",
              "idInstrument_",
              "chartPeriod_",
              "value_",
              ChartValue.class,
              "eod_",
              "openingTime_",
              "closingTime_",
            };
            java.lang.String info =
                "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\u0208\u0004\u001b\u0005\u0000\u0006\u1009\u0000\u0007\u1009\u0001" +
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData> parser = PARSER;
          if (parser == null) {
            synchronized (de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData>(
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
      }
      throw null;
    }


    private static final de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData DEFAULT_INSTANCE;
    static {
      ChartData defaultInstance = new ChartData();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ChartData.class, defaultInstance);
    }

    public static de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ChartData> PARSER;

    public static com.google.protobuf.Parser<ChartData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ChartDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string idNotation = 1;</code>
     * @return The idNotation.
     */
    String getIdNotation();
    /**
     * <code>string idNotation = 1;</code>
     * @return The bytes for idNotation.
     */
    com.google.protobuf.ByteString
        getIdNotationBytes();

    /**
     * <code>string idInstrument = 2;</code>
     * @return The idInstrument.
     */
    String getIdInstrument();
    /**
     * <code>string idInstrument = 2;</code>
     * @return The bytes for idInstrument.
     */
    com.google.protobuf.ByteString
        getIdInstrumentBytes();

    /**
     * <code>string chartPeriod = 3;</code>
     * @return The chartPeriod.
     */
    String getChartPeriod();
    /**
     * <code>string chartPeriod = 3;</code>
     * @return The bytes for chartPeriod.
     */
    com.google.protobuf.ByteString
        getChartPeriodBytes();

    /**
     * <code>repeated ChartValue value = 4;</code>
     */
    java.util.List<ChartValue> 
        getValueList();
    /**
     * <code>repeated ChartValue value = 4;</code>
     */
    de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue getValue(int index);
    /**
     * <code>repeated ChartValue value = 4;</code>
     */
    int getValueCount();

    /**
     * <code>double eod = 5;</code>
     * @return The eod.
     */
    double getEod();

    /**
     * <code>.google.protobuf.Timestamp openingTime = 6;</code>
     */
    boolean hasOpeningTime();
    /**
     * <code>.google.protobuf.Timestamp openingTime = 6;</code>
     */
    com.google.protobuf.Timestamp getOpeningTime();

    /**
     * <code>.google.protobuf.Timestamp closingTime = 7;</code>
     */
    boolean hasClosingTime();
    /**
     * <code>.google.protobuf.Timestamp closingTime = 7;</code>
     */
    com.google.protobuf.Timestamp getClosingTime();
  }
}
