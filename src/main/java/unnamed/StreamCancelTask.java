/*
 * Deferred stream cleanup for an HTTP/2 connection, chosen by classId. Branch 1 only drops the
 * stream from the connection's stream map; branch 0 and every other classId first send a reset
 * frame with the CANCEL code and then drop it. Each map removal holds the connection's lock.
 */
package unnamed;

import okhttp3.internal.http2.ErrorCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.io.IOException;
import java.util.List;

public final class StreamCancelTask implements Function0 {
   public final byte classId;
   public final Http2Connection connection;
   public final int streamId;

   /**
    * extra is not stored; the second constructor likewise ignores its list and flag and always
    * selects classId 2, the reset-and-remove path.
    */
   public StreamCancelTask(Http2Connection connection, int streamId, Object extra, byte classId) {
      this.classId = classId;
      this.connection = connection;
      this.streamId = streamId;
   }

   public StreamCancelTask(Http2Connection connection, int streamId, List list, boolean flag) {
      this.classId = 2;
      this.connection = connection;
      this.streamId = streamId;
   }

   @Override
   public final Object invoke() {
      switch (this.classId) {
         case 0: {
            Http2Connection connection = this.connection;
            int streamId = this.streamId;
            // getClass on the listener throws if it is null, before any work is done.
            connection.listener.getClass();
            try {
               // lets the IOException handler compile
               if (false) {
                  throw (IOException) null;
               }
               // If writing the reset throws an IOException it is swallowed and the removal below
               // is skipped, leaving the stream in the map.
               connection.writer.rstStream(streamId, ErrorCode.CANCEL);
               synchronized (connection) {
                  connection.streamMap.remove(streamId);
               }
            } catch (IOException e) {
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Http2Connection connection = this.connection;
            int streamId = this.streamId;
            connection.listener.getClass();
            synchronized (connection) {
               connection.streamMap.remove(streamId);
            }

            return Unit.INSTANCE;
         }
         default: {
            Http2Connection connection = this.connection;
            int streamId = this.streamId;
            connection.listener.getClass();
            try {
               // lets the IOException handler compile
               if (false) {
                  throw (IOException) null;
               }
               connection.writer.rstStream(streamId, ErrorCode.CANCEL);
               synchronized (connection) {
                  connection.streamMap.remove(streamId);
               }
            } catch (IOException e) {
            }

            return Unit.INSTANCE;
         }
      }
   }
}
