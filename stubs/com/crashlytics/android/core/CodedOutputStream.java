// Stand-in for Crashlytics' protobuf writer, written from its caller (unnamed.SessionEventWriter)
// under the member names it uses; the encoding is handed on to protobuf-java.
package com.crashlytics.android.core;

import com.google.protobuf.ByteString;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes protobuf fields to a stream by handing each call to protobuf-java's CodedOutputStream,
 * which buffers output, so nothing reaches the stream until flush is called. The static methods
 * give a field's encoded byte size the same way, so a caller can work out a message's length
 * before writing it.
 */
public final class CodedOutputStream {
    private final com.google.protobuf.CodedOutputStream out;

    private CodedOutputStream(com.google.protobuf.CodedOutputStream out) {
        this.out = out;
    }

    public static CodedOutputStream newInstance(OutputStream stream) {
        return new CodedOutputStream(com.google.protobuf.CodedOutputStream.newInstance(stream));
    }

    public void flush() throws IOException {
        out.flush();
    }

    // tag
    public void g(int field, int wireType) throws IOException {
        out.writeTag(field, wireType);
    }

    // raw varint
    public void k(int value) throws IOException {
        out.writeUInt32NoTag(value);
    }

    // bytes
    public void a(int field, ByteString value) throws IOException {
        out.writeBytes(field, value);
    }

    // uint64
    public void a(int field, long value) throws IOException {
        out.writeUInt64(field, value);
    }

    // uint32
    public void a(int field, int value) throws IOException {
        out.writeUInt32(field, value);
    }

    // bool
    public void a(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    // float
    public void a(int field, float value) throws IOException {
        out.writeFloat(field, value);
    }

    // enum
    public void b(int field, int value) throws IOException {
        out.writeEnum(field, value);
    }

    // sint32
    public void c(int field, int value) throws IOException {
        out.writeSInt32(field, value);
    }

    public static int b(int field, ByteString value) {
        return com.google.protobuf.CodedOutputStream.computeBytesSize(field, value);
    }

    public static int b(int field, long value) {
        return com.google.protobuf.CodedOutputStream.computeUInt64Size(field, value);
    }

    public static int b(int field, boolean value) {
        return com.google.protobuf.CodedOutputStream.computeBoolSize(field, value);
    }

    public static int b(int field, float value) {
        return com.google.protobuf.CodedOutputStream.computeFloatSize(field, value);
    }

    // uint32 size
    public static int d(int field, int value) {
        return com.google.protobuf.CodedOutputStream.computeUInt32Size(field, value);
    }

    // enum size
    public static int e(int field, int value) {
        return com.google.protobuf.CodedOutputStream.computeEnumSize(field, value);
    }

    // sint32 size
    public static int f(int field, int value) {
        return com.google.protobuf.CodedOutputStream.computeSInt32Size(field, value);
    }

    // tag size
    public static int j(int field) {
        return com.google.protobuf.CodedOutputStream.computeTagSize(field);
    }

    // raw varint size
    public static int l(int value) {
        return com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(value);
    }
}
