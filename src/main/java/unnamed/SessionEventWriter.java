/*
 * Serializes crash-session data as protobuf fields onto a CodedOutputStream: identity, app,
 * operating system, device and build records, plus through writeEvent a full event with threads,
 * an exception chain, custom attributes, device state and log bytes. Every nested message is
 * written as a field number with WIRETYPE_LENGTH_DELIMITED, then a size from a matching sizeOf
 * method, and only then its own fields. A length-delimited protobuf field is prefixed with its
 * byte length, so each sizeOf method must count exactly the fields its writer emits, under the
 * same null and emptiness tests. writeEvent drives writeExecution, writeThreads, writeThread,
 * writeException, writeFrame, writeDeviceState and writeGenerator, each sized by its counterpart.
 * Apart from two constant byte strings the class holds no state.
 */
package unnamed;

import android.app.ActivityManager;

import com.crashlytics.android.core.CodedOutputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.WireFormat;

import io.fabric.sdk.android.Fabric;

import io.fabric.sdk.android.services.common.IdManager;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class SessionEventWriter
{
  /**
   * UTF-8 bytes of the text "0", used for both string fields of the placeholder frame in
   * writeThreads and counted in sizeOfPlaceholderFrame.
   */
  private static final ByteString ZERO_BYTES = ByteString.copyFromUtf8("0");
  /**
   * Written as app field 8 whenever writeApp receives a non-null last string; sizeOfApp counts it
   * under the same condition.
   */
  private static final ByteString UNITY_BYTES = ByteString.copyFromUtf8("Unity");
  
  private SessionEventWriter() {}

  /**
   * Written at the top level with no enclosing length: the second string goes to field 1, the
   * first to field 2, then the long to field 3.
   */
  public static void writeIdentity(CodedOutputStream paramCodedOutputStream, String paramString1, String paramString2, long paramLong)
    throws IOException
  {
    paramCodedOutputStream.a(1, ByteString.copyFromUtf8(paramString2));
    paramCodedOutputStream.a(2, ByteString.copyFromUtf8(paramString1));
    paramCodedOutputStream.a(3, paramLong);
  }

  public static void writeApp(CodedOutputStream paramCodedOutputStream, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, int paramInt, String paramString6)
    throws IOException
  {
    // Each string is converted once, and the same ByteString objects go to both sizeOfApp and the
    // writes, so the size and the content come from one conversion.
    ByteString localByteString1 = ByteString.copyFromUtf8(paramString1);
    ByteString localByteString2 = ByteString.copyFromUtf8(paramString2);
    ByteString localByteString3 = ByteString.copyFromUtf8(paramString3);
    ByteString localByteString4 = ByteString.copyFromUtf8(paramString4);
    ByteString localByteString5 = ByteString.copyFromUtf8(paramString5);
    ByteString localByteString6;
    // A null last string leaves fields 8 and 9 out of both the size and the write.
    if (paramString6 != null)
      localByteString6 = ByteString.copyFromUtf8(paramString6);
    else
      localByteString6 = null;
    // Field 7 wraps the app message: the second argument sits one level deeper as field 1 inside
    // field 5, while the third, fourth and fifth go to fields 2, 3 and 6.
    paramCodedOutputStream.g(7, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    paramCodedOutputStream.k(sizeOfApp(localByteString1, localByteString2, localByteString3, localByteString4, localByteString5, paramInt, localByteString6));
    paramCodedOutputStream.a(1, localByteString1);
    paramCodedOutputStream.a(2, localByteString3);
    paramCodedOutputStream.a(3, localByteString4);
    paramCodedOutputStream.g(5, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    // The inner message is sized by sizeOfIdentifier, which sizeOfApp also calls, so the outer
    // total includes the inner one.
    paramCodedOutputStream.k(sizeOfIdentifier(localByteString2));
    paramCodedOutputStream.a(1, localByteString2);
    paramCodedOutputStream.a(6, localByteString5);
    if (localByteString6 != null)
    {
      paramCodedOutputStream.a(8, UNITY_BYTES);
      paramCodedOutputStream.a(9, localByteString6);
    }
    paramCodedOutputStream.b(10, paramInt);
  }

  public static void writeOperatingSystem(CodedOutputStream paramCodedOutputStream, String paramString1, String paramString2, boolean paramBoolean)
    throws IOException
  {
    ByteString localByteString1 = ByteString.copyFromUtf8(paramString1);
    ByteString localByteString2 = ByteString.copyFromUtf8(paramString2);
    // Field 8 wraps the operating-system message; its field 1 is always the constant 3, followed
    // by the two strings and the flag.
    paramCodedOutputStream.g(8, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    paramCodedOutputStream.k(sizeOfOperatingSystem(localByteString1, localByteString2, paramBoolean));
    paramCodedOutputStream.b(1, 3);
    paramCodedOutputStream.a(2, localByteString1);
    paramCodedOutputStream.a(3, localByteString2);
    paramCodedOutputStream.a(4, paramBoolean);
  }

  public static void writeDevice(CodedOutputStream paramCodedOutputStream, int paramInt1, String paramString1, int paramInt2, long paramLong1, long paramLong2, boolean paramBoolean, Map<IdManager.DeviceIdentifierType, String> paramMap, int paramInt3, String paramString2, String paramString3)
    throws IOException
  {
    // The tenth argument ends up in field 13 and the eleventh in field 14, and sizeOfDevice
    // receives them in that same field order.
    ByteString localByteString1 = toNullableBytes(paramString1);
    ByteString localByteString2 = toNullableBytes(paramString3);
    ByteString localByteString3 = toNullableBytes(paramString2);
    // Field 9 holds the device message. Fields 4, 13 and 14 are skipped when null, and
    // sizeOfDevice skips them the same way.
    paramCodedOutputStream.g(9, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    paramCodedOutputStream.k(sizeOfDevice(paramInt1, localByteString1, paramInt2, paramLong1, paramLong2, paramBoolean, paramMap, paramInt3, localByteString3, localByteString2));
    paramCodedOutputStream.b(3, paramInt1);
    if (localByteString1 != null)
      paramCodedOutputStream.a(4, localByteString1);
    paramCodedOutputStream.a(5, paramInt2);
    paramCodedOutputStream.a(6, paramLong1);
    paramCodedOutputStream.a(7, paramLong2);
    paramCodedOutputStream.a(10, paramBoolean);
    // Each identifier entry becomes its own field 11 message holding the type's protobufIndex and
    // the value; the map must be non-null here, and sizeOfDevice sums the same entries, so
    // iteration order does not change the total.
    Iterator localIterator = paramMap.entrySet().iterator();
    while (localIterator.hasNext())
    {
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      paramCodedOutputStream.g(11, WireFormat.WIRETYPE_LENGTH_DELIMITED);
      paramCodedOutputStream.k(sizeOfIdentifierEntry((IdManager.DeviceIdentifierType)localEntry.getKey(), (String)localEntry.getValue()));
      paramCodedOutputStream.b(1, ((IdManager.DeviceIdentifierType)localEntry.getKey()).protobufIndex);
      paramCodedOutputStream.a(2, ByteString.copyFromUtf8((String)localEntry.getValue()));
    }
    paramCodedOutputStream.a(12, paramInt3);
    if (localByteString3 != null)
      paramCodedOutputStream.a(13, localByteString3);
    if (localByteString2 != null)
      paramCodedOutputStream.a(14, localByteString2);
  }

  public static void writeBuild(CodedOutputStream paramCodedOutputStream, String paramString1, String paramString2, String paramString3)
    throws IOException
  {
    // A null first string becomes empty, so field 1 is always present; fields 2 and 3 appear only
    // for non-null strings.
    ByteString localByteString1 = ByteString.copyFromUtf8(paramString1 == null ? "" : paramString1);
    ByteString localByteString2 = toNullableBytes(paramString2);
    ByteString localByteString3 = toNullableBytes(paramString3);
    // The size is summed inline rather than by a sizeOf method, using the same null tests as the
    // writes below; with all three strings null, only field 1 with empty bytes is counted.
    int i = 0 + CodedOutputStream.b(1, localByteString1);
    if (paramString2 != null)
      i += CodedOutputStream.b(2, localByteString2);
    int j = paramString3 != null ? i + CodedOutputStream.b(3, localByteString3) : i;
    paramCodedOutputStream.g(6, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    paramCodedOutputStream.k(j);
    paramCodedOutputStream.a(1, localByteString1);
    if (paramString2 != null)
      paramCodedOutputStream.a(2, localByteString2);
    if (paramString3 != null)
      paramCodedOutputStream.a(3, localByteString3);
  }

  public static void writeEvent(CodedOutputStream paramCodedOutputStream, long paramLong, String paramString1, ThrowableData paramThrowableData, Thread paramThread, StackTraceElement[] paramArrayOfStackTraceElement, Thread[] paramArrayOfThread, List<StackTraceElement[]> paramList, Map<String, String> paramMap, LogFileManager paramLogFileManager, ActivityManager.RunningAppProcessInfo paramRunningAppProcessInfo, int paramInt1, String paramString2, String paramString3, Float paramFloat, int paramInt2, boolean paramBoolean, long paramLong1, long paramLong2)
    throws IOException
  {
    // paramString3, when non-null, has every '-' removed ("ab-cd" becomes "abcd"); it and
    // paramString2 become fields 4 and 3 of the stack summary that writeThreads emits.
    ByteString localByteString1 = ByteString.copyFromUtf8(paramString2);
    ByteString localByteString2 = paramString3 == null ? null : ByteString.copyFromUtf8(paramString3.replace("-", ""));
    // Log bytes are captured before clearLog runs, and this captured value, not the manager, feeds
    // both sizeOfEvent and writeGenerator; a null value means no generator message.
    ByteString localByteString3 = paramLogFileManager.getLogBytes();
    if (localByteString3 == null)
      Fabric.getLogger().d("CrashlyticsCore", "No log data to include with this event.");
    paramLogFileManager.clearLog();
    // 8 is the number of chained causes written out in full
    paramCodedOutputStream.g(10, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    // The 8 is the maximum depth for writeException, with the top throwable at depth 1, so up to
    // eight throwables are written in full; a chain of ten writes eight and records the last two
    // only as a count.
    paramCodedOutputStream.k(sizeOfEvent(paramLong, paramString1, paramThrowableData, paramThread, paramArrayOfStackTraceElement, paramArrayOfThread, paramList, 8, paramMap, paramRunningAppProcessInfo, paramInt1, localByteString1, localByteString2, paramFloat, paramInt2, paramBoolean, paramLong1, paramLong2, localByteString3));
    // Event fields in order: 1 the long, 2 the string, then the execution message as 3, device
    // state as 5 and the optional generator as 6.
    paramCodedOutputStream.a(1, paramLong);
    paramCodedOutputStream.a(2, ByteString.copyFromUtf8(paramString1));
    writeExecution(paramCodedOutputStream, paramThrowableData, paramThread, paramArrayOfStackTraceElement, paramArrayOfThread, paramList, 8, localByteString1, localByteString2, paramMap, paramRunningAppProcessInfo, paramInt1);
    // paramInt1 is written twice, as field 4 of the execution message and as field 4 of the device
    // state.
    writeDeviceState(paramCodedOutputStream, paramFloat, paramInt2, paramBoolean, paramInt1, paramLong1, paramLong2);
    writeGenerator(paramCodedOutputStream, localByteString3);
  }

  private static void writeExecution(CodedOutputStream paramCodedOutputStream, ThrowableData paramThrowableData, Thread paramThread, StackTraceElement[] paramArrayOfStackTraceElement, Thread[] paramArrayOfThread, List<StackTraceElement[]> paramList, int paramInt1, ByteString paramByteString1, ByteString paramByteString2, Map<String, String> paramMap, ActivityManager.RunningAppProcessInfo paramRunningAppProcessInfo, int paramInt2)
    throws IOException
  {
    // Field 3 of the event holds the threads message as 1, each custom attribute as 2, the process
    // flag as 3 and the int as 4.
    paramCodedOutputStream.g(3, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    paramCodedOutputStream.k(sizeOfExecution(paramThrowableData, paramThread, paramArrayOfStackTraceElement, paramArrayOfThread, paramList, paramInt1, paramByteString1, paramByteString2, paramMap, paramRunningAppProcessInfo, paramInt2));
    writeThreads(paramCodedOutputStream, paramThrowableData, paramThread, paramArrayOfStackTraceElement, paramArrayOfThread, paramList, paramInt1, paramByteString1, paramByteString2);
    // A null or empty map writes nothing; sizeOfExecution adds nothing for it either, because it
    // loops only over a non-null map and an empty loop adds zero.
    if ((paramMap != null) && (!paramMap.isEmpty()))
      writeCustomAttributes(paramCodedOutputStream, paramMap);
    // The flag is true when the process was not in the foreground. Without process info the field is omitted.
    if (paramRunningAppProcessInfo != null)
      paramCodedOutputStream.a(3, paramRunningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
    paramCodedOutputStream.a(4, paramInt2);
  }

  private static void writeThreads(CodedOutputStream paramCodedOutputStream, ThrowableData paramThrowableData, Thread paramThread, StackTraceElement[] paramArrayOfStackTraceElement, Thread[] paramArrayOfThread, List<StackTraceElement[]> paramList, int paramInt, ByteString paramByteString1, ByteString paramByteString2)
    throws IOException
  {
    // paramThread goes first with marker 4 and flagged frames, then each other thread with 0 and
    // unflagged frames; paramList.get(j) is paired with paramArrayOfThread[j], so the list needs
    // at least as many entries as the array.
    paramCodedOutputStream.g(1, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    paramCodedOutputStream.k(sizeOfThreads(paramThrowableData, paramThread, paramArrayOfStackTraceElement, paramArrayOfThread, paramList, paramInt, paramByteString1, paramByteString2));
    writeThread(paramCodedOutputStream, paramThread, paramArrayOfStackTraceElement, 4, true);
    int i = paramArrayOfThread.length;
    for (int j = 0; j < i; j++)
      writeThread(paramCodedOutputStream, paramArrayOfThread[j], paramList.get(j), 0, false);
    // The exception chain is field 2, starting at depth 1 with paramInt as the maximum depth.
    writeException(paramCodedOutputStream, paramThrowableData, 1, paramInt, 2);
    // Field 3 is a fixed frame of "0", "0" and 0, and field 4 a summary of two zero longs,
    // paramByteString1 and, when present, paramByteString2.
    paramCodedOutputStream.g(3, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    paramCodedOutputStream.k(sizeOfPlaceholderFrame());
    paramCodedOutputStream.a(1, ZERO_BYTES);
    paramCodedOutputStream.a(2, ZERO_BYTES);
    paramCodedOutputStream.a(3, 0L);
    paramCodedOutputStream.g(4, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    paramCodedOutputStream.k(sizeOfStackSummary(paramByteString1, paramByteString2));
    paramCodedOutputStream.a(1, 0L);
    paramCodedOutputStream.a(2, 0L);
    paramCodedOutputStream.a(3, paramByteString1);
    if (paramByteString2 != null)
      paramCodedOutputStream.a(4, paramByteString2);
  }

  private static void writeCustomAttributes(CodedOutputStream paramCodedOutputStream, Map<String, String> paramMap)
    throws IOException
  {
    // Each entry becomes one field 2 message; a null value is written as an empty string, the same
    // substitution sizeOfKeyValue makes, so the counted size matches.
    Iterator localIterator = paramMap.entrySet().iterator();
    while (localIterator.hasNext())
    {
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      paramCodedOutputStream.g(2, WireFormat.WIRETYPE_LENGTH_DELIMITED);
      paramCodedOutputStream.k(sizeOfKeyValue((String)localEntry.getKey(), (String)localEntry.getValue()));
      paramCodedOutputStream.a(1, ByteString.copyFromUtf8((String)localEntry.getKey()));
      String str = (String)localEntry.getValue();
      if (str == null)
        str = "";
      paramCodedOutputStream.a(2, ByteString.copyFromUtf8(str));
    }
  }

  private static void writeException(CodedOutputStream paramCodedOutputStream, ThrowableData paramThrowableData, int paramInt1, int paramInt2, int paramInt3)
    throws IOException
  {
    // paramInt3 is the field number, 2 for the top exception from writeThreads and 6 for each
    // nested cause; paramInt1 is this throwable's depth and paramInt2 the maximum.
    paramCodedOutputStream.g(paramInt3, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    paramCodedOutputStream.k(sizeOfException(paramThrowableData, paramInt1, paramInt2));
    // Fields: 1 the class name, 3 the message only when non-null, then one field 4 per stack frame
    // with the flag set.
    paramCodedOutputStream.a(1, ByteString.copyFromUtf8(paramThrowableData.className));
    if (paramThrowableData.message != null)
      paramCodedOutputStream.a(3, ByteString.copyFromUtf8(paramThrowableData.message));
    StackTraceElement[] arrayOfStackTraceElement = paramThrowableData.stackTrace;
    int j = arrayOfStackTraceElement.length;
    for (int i = 0; i < j; i++)
      writeFrame(paramCodedOutputStream, 4, arrayOfStackTraceElement[i], true);
    ThrowableData localThrowableData = paramThrowableData.cause;
    if (localThrowableData != null)
    {
      // Below the maximum depth the cause is nested as field 6 and nothing else follows; at the
      // maximum it is not written and field 7 takes the count instead.
      if (paramInt1 < paramInt2)
      {
        writeException(paramCodedOutputStream, localThrowableData, paramInt1 + 1, paramInt2, 6);
        return;
      }
      // past the maximum depth only the number of remaining causes is written
      int k;
      // k counts this throwable's cause and every cause after it: with causes C1 then C2 then
      // null, k ends at 2.
      for (k = 0; localThrowableData != null; k++)
        localThrowableData = localThrowableData.cause;
      paramCodedOutputStream.a(7, k);
    }
  }

  private static void writeThread(CodedOutputStream paramCodedOutputStream, Thread paramThread, StackTraceElement[] paramArrayOfStackTraceElement, int paramInt, boolean paramBoolean)
    throws IOException
  {
    // Thread message: field 1 the thread name, field 2 the marker int, then one field 3 per frame;
    // paramInt is reused as the loop index only after field 2 is written.
    paramCodedOutputStream.g(1, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    paramCodedOutputStream.k(sizeOfThread(paramThread, paramArrayOfStackTraceElement, paramInt, paramBoolean));
    paramCodedOutputStream.a(1, ByteString.copyFromUtf8(paramThread.getName()));
    paramCodedOutputStream.a(2, paramInt);
    int i = paramArrayOfStackTraceElement.length;
    for (paramInt = 0; paramInt < i; paramInt++)
      writeFrame(paramCodedOutputStream, 3, paramArrayOfStackTraceElement[paramInt], paramBoolean);
  }

  private static void writeFrame(CodedOutputStream paramCodedOutputStream, int paramInt1, StackTraceElement paramStackTraceElement, boolean paramBoolean)
    throws IOException
  {
    paramCodedOutputStream.g(paramInt1, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    paramCodedOutputStream.k(sizeOfFrame(paramStackTraceElement, paramBoolean));
    // For a native method field 1 is the line number clamped at 0; for any other method it is 0.
    if (paramStackTraceElement.isNativeMethod())
      paramCodedOutputStream.a(1, (long)Math.max(paramStackTraceElement.getLineNumber(), 0));
    else
      paramCodedOutputStream.a(1, 0L);
    paramCodedOutputStream.a(2, ByteString.copyFromUtf8(paramStackTraceElement.getClassName() + "." + paramStackTraceElement.getMethodName()));
    if (paramStackTraceElement.getFileName() != null)
      paramCodedOutputStream.a(3, ByteString.copyFromUtf8(paramStackTraceElement.getFileName()));
    if ((!paramStackTraceElement.isNativeMethod()) && (paramStackTraceElement.getLineNumber() > 0))
      paramCodedOutputStream.a(4, (long)paramStackTraceElement.getLineNumber());
    // The flag is true for paramThread's frames and for every exception frame, and false for the
    // other threads' frames.
    paramCodedOutputStream.a(5, paramBoolean ? 4 : 0);
  }

  private static void writeDeviceState(CodedOutputStream paramCodedOutputStream, Float paramFloat, int paramInt1, boolean paramBoolean, int paramInt2, long paramLong1, long paramLong2)
    throws IOException
  {
    // Field 5 of the event; the Float is left out when null, while the five remaining fields are
    // always written.
    paramCodedOutputStream.g(5, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    paramCodedOutputStream.k(sizeOfDeviceState(paramFloat, paramInt1, paramBoolean, paramInt2, paramLong1, paramLong2));
    if (paramFloat != null)
      paramCodedOutputStream.a(1, paramFloat.floatValue());
    paramCodedOutputStream.c(2, paramInt1);
    paramCodedOutputStream.a(3, paramBoolean);
    paramCodedOutputStream.a(4, paramInt2);
    paramCodedOutputStream.a(5, paramLong1);
    paramCodedOutputStream.a(6, paramLong2);
  }

  private static void writeGenerator(CodedOutputStream paramCodedOutputStream, ByteString paramByteString)
    throws IOException
  {
    // Without log bytes the whole field 6 is skipped, and sizeOfEvent skips it under the same null
    // test.
    if (paramByteString != null)
    {
      paramCodedOutputStream.g(6, WireFormat.WIRETYPE_LENGTH_DELIMITED);
      paramCodedOutputStream.k(sizeOfGenerator(paramByteString));
      paramCodedOutputStream.a(1, paramByteString);
    }
  }

  /**
   * Counts the same fields as writeApp: fields 1 to 3, the nested identifier as field 5, field 6,
   * fields 8 and 9 only with a non-null sixth value, and field 10.
   */
  private static int sizeOfApp(ByteString paramByteString1, ByteString paramByteString2, ByteString paramByteString3, ByteString paramByteString4, ByteString paramByteString5, int paramInt, ByteString paramByteString6)
  {
    int j = 0 + CodedOutputStream.b(1, paramByteString1) + CodedOutputStream.b(2, paramByteString3) + CodedOutputStream.b(3, paramByteString4);
    int i = sizeOfIdentifier(paramByteString2);
    // The nested identifier adds CodedOutputStream.j(5) and l(i) on top of its content size i;
    // every nested message in the sizeOf methods below is summed with this same three-term shape.
    j = j + (CodedOutputStream.j(5) + CodedOutputStream.l(i) + i) + CodedOutputStream.b(6, paramByteString5);
    i = j;
    if (paramByteString6 != null)
      i = j + CodedOutputStream.b(8, UNITY_BYTES) + CodedOutputStream.b(9, paramByteString6);
    return i + CodedOutputStream.e(10, paramInt);
  }

  private static int sizeOfIdentifier(ByteString paramByteString)
  {
    return 0 + CodedOutputStream.b(1, paramByteString);
  }

  private static int sizeOfOperatingSystem(ByteString paramByteString1, ByteString paramByteString2, boolean paramBoolean)
  {
    // Field 1 is counted with the constant 3, the value writeOperatingSystem writes.
    return 0 + CodedOutputStream.e(1, 3) + CodedOutputStream.b(2, paramByteString1) + CodedOutputStream.b(3, paramByteString2) + CodedOutputStream.b(4, paramBoolean);
  }

  private static int sizeOfIdentifierEntry(IdManager.DeviceIdentifierType paramDeviceIdentifierType, String paramString)
  {
    // Size of one device-identifier entry; writeDevice and sizeOfDevice both call it once per map
    // entry.
    return CodedOutputStream.e(1, paramDeviceIdentifierType.protobufIndex) + CodedOutputStream.b(2, ByteString.copyFromUtf8(paramString));
  }

  private static int sizeOfDeviceState(Float paramFloat, int paramInt1, boolean paramBoolean, int paramInt2, long paramLong1, long paramLong2)
  {
    int i = 0;
    // The float field counts only when non-null, as in writeDeviceState.
    if (paramFloat != null)
      i = 0 + CodedOutputStream.b(1, paramFloat.floatValue());
    return i + CodedOutputStream.f(2, paramInt1) + CodedOutputStream.b(3, paramBoolean) + CodedOutputStream.d(4, paramInt2) + CodedOutputStream.b(5, paramLong1) + CodedOutputStream.b(6, paramLong2);
  }

  /**
   * Follows writeFrame's tests: field 1 from the clamped line for native methods, field 3 only
   * with a file name, and field 4 only for non-native frames with a positive line.
   */
  private static int sizeOfFrame(StackTraceElement paramStackTraceElement, boolean paramBoolean)
  {
    int i;
    if (paramStackTraceElement.isNativeMethod())
      i = CodedOutputStream.b(1, (long)Math.max(paramStackTraceElement.getLineNumber(), 0)) + 0;
    else
      i = CodedOutputStream.b(1, 0L) + 0;
    i += CodedOutputStream.b(2, ByteString.copyFromUtf8(paramStackTraceElement.getClassName() + "." + paramStackTraceElement.getMethodName()));
    if (paramStackTraceElement.getFileName() != null)
      i += CodedOutputStream.b(3, ByteString.copyFromUtf8(paramStackTraceElement.getFileName()));
    if ((!paramStackTraceElement.isNativeMethod()) && (paramStackTraceElement.getLineNumber() > 0))
      i += CodedOutputStream.b(4, (long)paramStackTraceElement.getLineNumber());
    return i + CodedOutputStream.d(5, paramBoolean ? 2 : 0);
  }

  private static ByteString toNullableBytes(String paramString)
  {
    // Maps null to null instead of converting it, so callers can test the result to decide whether
    // a field is written.
    return paramString == null ? null : ByteString.copyFromUtf8(paramString);
  }

  private static int sizeOfKeyValue(String paramString1, String paramString2)
  {
    // A null value counts as an empty string, matching writeCustomAttributes.
    String str = paramString2;
    if (paramString2 == null)
      str = "";
    return CodedOutputStream.b(1, ByteString.copyFromUtf8(paramString1)) + CodedOutputStream.b(2, ByteString.copyFromUtf8(str));
  }

  private static int sizeOfThread(Thread paramThread, StackTraceElement[] paramArrayOfStackTraceElement, int paramInt, boolean paramBoolean)
  {
    // paramInt is counted as field 2 before being overwritten with the frame count.
    int i = CodedOutputStream.b(1, ByteString.copyFromUtf8(paramThread.getName())) + CodedOutputStream.d(2, paramInt);
    paramInt = paramArrayOfStackTraceElement.length;
    for (int j = 0; j < paramInt; j++)
    {
      int k = sizeOfFrame(paramArrayOfStackTraceElement[j], paramBoolean);
      i += CodedOutputStream.j(3) + CodedOutputStream.l(k) + k;
    }
    return i;
  }

  private static int sizeOfStackSummary(ByteString paramByteString1, ByteString paramByteString2)
  {
    // Counts the stack summary that writeThreads writes: two zero longs, paramByteString1, and
    // paramByteString2 only when non-null.
    int i = 0 + CodedOutputStream.b(1, 0L) + CodedOutputStream.b(2, 0L) + CodedOutputStream.b(3, paramByteString1);
    if (paramByteString2 != null)
      i += CodedOutputStream.b(4, paramByteString2);
    return i;
  }

  private static int sizeOfDevice(int paramInt1, ByteString paramByteString1, int paramInt2, long paramLong1, long paramLong2, boolean paramBoolean, Map<IdManager.DeviceIdentifierType, String> paramMap, int paramInt3, ByteString paramByteString2, ByteString paramByteString3)
  {
    int i = CodedOutputStream.e(3, paramInt1);
    int j = i + 0 + (paramByteString1 == null ? 0 : CodedOutputStream.b(4, paramByteString1)) + CodedOutputStream.d(5, paramInt2) + CodedOutputStream.b(6, paramLong1) + CodedOutputStream.b(7, paramLong2) + CodedOutputStream.b(10, paramBoolean);
    if (paramMap != null)
    {
      Iterator localIterator = paramMap.entrySet().iterator();
      while (localIterator.hasNext())
      {
        Map.Entry localEntry = (Map.Entry)localIterator.next();
        int k = sizeOfIdentifierEntry((IdManager.DeviceIdentifierType)localEntry.getKey(), (String)localEntry.getValue());
        j += CodedOutputStream.j(11) + CodedOutputStream.l(k) + k;
      }
    }
    return j + CodedOutputStream.d(12, paramInt3) + (paramByteString2 == null ? 0 : CodedOutputStream.b(13, paramByteString2)) + (paramByteString3 != null ? CodedOutputStream.b(14, paramByteString3) : 0);
  }

  private static int sizeOfExecution(ThrowableData paramThrowableData, Thread paramThread, StackTraceElement[] paramArrayOfStackTraceElement, Thread[] paramArrayOfThread, List<StackTraceElement[]> paramList, int paramInt1, ByteString paramByteString1, ByteString paramByteString2, Map<String, String> paramMap, ActivityManager.RunningAppProcessInfo paramRunningAppProcessInfo, int paramInt2)
  {
    // Adds the threads message, one entry per custom attribute, the process flag only when process
    // info is present, and field 4.
    int i = sizeOfThreads(paramThrowableData, paramThread, paramArrayOfStackTraceElement, paramArrayOfThread, paramList, paramInt1, paramByteString1, paramByteString2);
    int j = CodedOutputStream.j(1) + CodedOutputStream.l(i) + i + 0;
    if (paramMap != null)
    {
      Iterator localIterator = paramMap.entrySet().iterator();
      while (localIterator.hasNext())
      {
        Map.Entry localEntry = (Map.Entry)localIterator.next();
        int k = sizeOfKeyValue((String)localEntry.getKey(), (String)localEntry.getValue());
        j += CodedOutputStream.j(2) + CodedOutputStream.l(k) + k;
      }
    }
    if (paramRunningAppProcessInfo != null)
      j += CodedOutputStream.b(3, paramRunningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
    return j + CodedOutputStream.d(4, paramInt2);
  }

  private static int sizeOfThreads(ThrowableData paramThrowableData, Thread paramThread, StackTraceElement[] paramArrayOfStackTraceElement, Thread[] paramArrayOfThread, List<StackTraceElement[]> paramList, int paramInt, ByteString paramByteString1, ByteString paramByteString2)
  {
    // paramThread is sized with marker 4 and flagged frames, and the other threads with 0 and
    // unflagged frames, the same arguments writeThreads writes them with.
    int i = sizeOfThread(paramThread, paramArrayOfStackTraceElement, 4, true);
    int j = CodedOutputStream.j(1) + CodedOutputStream.l(i) + i + 0;
    int m = paramArrayOfThread.length;
    for (int k = 0; k < m; k++)
    {
      int n = sizeOfThread(paramArrayOfThread[k], paramList.get(k), 0, false);
      j += CodedOutputStream.j(1) + CodedOutputStream.l(n) + n;
    }
    // The exception chain is sized from depth 1 with paramInt as the maximum, the same values
    // writeThreads passes to writeException.
    i = sizeOfException(paramThrowableData, 1, paramInt);
    j += CodedOutputStream.j(2) + CodedOutputStream.l(i) + i;
    i = sizeOfPlaceholderFrame();
    j += CodedOutputStream.j(3) + CodedOutputStream.l(i) + i;
    i = sizeOfStackSummary(paramByteString1, paramByteString2);
    return j + (CodedOutputStream.j(3) + CodedOutputStream.l(i) + i);
  }

  /**
   * Follows writeException's recursion: causes below the maximum depth are sized in full, and past
   * it only the count of remaining causes.
   */
  private static int sizeOfException(ThrowableData paramThrowableData, int paramInt1, int paramInt2)
  {
    int i = CodedOutputStream.b(1, ByteString.copyFromUtf8(paramThrowableData.className)) + 0;
    if (paramThrowableData.message != null)
      i += CodedOutputStream.b(3, ByteString.copyFromUtf8(paramThrowableData.message));
    StackTraceElement[] arrayOfStackTraceElement = paramThrowableData.stackTrace;
    int k = arrayOfStackTraceElement.length;
    for (int j = 0; j < k; j++)
    {
      int m = sizeOfFrame(arrayOfStackTraceElement[j], true);
      i += CodedOutputStream.j(4) + CodedOutputStream.l(m) + m;
    }
    ThrowableData localThrowableData = paramThrowableData.cause;
    if (localThrowableData != null)
    {
      if (paramInt1 < paramInt2)
      {
        int n = sizeOfException(localThrowableData, paramInt1 + 1, paramInt2);
        i += CodedOutputStream.j(6) + CodedOutputStream.l(n) + n;
      }
      else
      {
        int n;
        for (n = 0; localThrowableData != null; n++)
          localThrowableData = localThrowableData.cause;
        i += CodedOutputStream.d(7, n);
      }
    }
    return i;
  }

  private static int sizeOfPlaceholderFrame()
  {
    // Fixed size of the placeholder frame: both "0" strings and the zero long.
    return 0 + CodedOutputStream.b(1, ZERO_BYTES) + CodedOutputStream.b(2, ZERO_BYTES) + CodedOutputStream.b(3, 0L);
  }

  private static int sizeOfEvent(long paramLong1, String paramString1, ThrowableData paramThrowableData, Thread paramThread, StackTraceElement[] paramArrayOfStackTraceElement, Thread[] paramArrayOfThread, List<StackTraceElement[]> paramList, int paramInt1, Map<String, String> paramMap, ActivityManager.RunningAppProcessInfo paramRunningAppProcessInfo, int paramInt2, ByteString paramByteString1, ByteString paramByteString2, Float paramFloat, int paramInt3, boolean paramBoolean, long paramLong2, long paramLong3, ByteString paramByteString3)
  {
    // Sums the event's fields; sizeOfDeviceState gets paramInt3 and paramInt2 in the same
    // positions that writeEvent gives writeDeviceState, so the device state is counted with the
    // values actually written.
    int i = 0 + CodedOutputStream.b(1, paramLong1) + CodedOutputStream.b(2, ByteString.copyFromUtf8(paramString1));
    int j = sizeOfExecution(paramThrowableData, paramThread, paramArrayOfStackTraceElement, paramArrayOfThread, paramList, paramInt1, paramByteString1, paramByteString2, paramMap, paramRunningAppProcessInfo, paramInt2);
    i += CodedOutputStream.j(3) + CodedOutputStream.l(j) + j;
    j = sizeOfDeviceState(paramFloat, paramInt3, paramBoolean, paramInt2, paramLong2, paramLong3);
    i += CodedOutputStream.j(5) + CodedOutputStream.l(j) + j;
    if (paramByteString3 != null)
    {
      j = sizeOfGenerator(paramByteString3);
      i += CodedOutputStream.j(6) + CodedOutputStream.l(j) + j;
    }
    return i;
  }

  private static int sizeOfGenerator(ByteString paramByteString)
  {
    return CodedOutputStream.b(1, paramByteString);
  }
}
