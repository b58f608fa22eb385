/*
 * Reads text lines from a file stream through an 8192-byte buffer, in which pos and end mark the
 * unread bytes. readLine returns the bytes up to the next LF, dropping a CR just before it, and
 * refills the buffer when it runs out. A line longer than what remains in the buffer is gathered
 * across refills in a ByteArrayOutputStream. Reading and closing both lock on the input stream,
 * and close nulls the buffer so later reads fail with IOException.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
   private static final byte CR = 13;
   private static final byte LF = 10;
   public byte[] buf;
   public final Charset charset;
   public int end;
   public final InputStream inputStream;
   public int pos;

   /**
    * A null charset throws NullPointerException, and any charset other than IoUtils.CHARSET is
    * refused with IllegalArgumentException.
    */
   public LineReader(FileInputStream in, Charset charset) {
      if (charset == null) {
         throw null;
      }
      if (!charset.equals(IoUtils.CHARSET)) {
         throw new IllegalArgumentException("Unsupported encoding");
      }
      this.inputStream = in;
      this.charset = charset;
      this.buf = new byte[8192];
   }

   // Refills the buffer from the stream; throws EOFException at end of stream.
   private void fillBuf() throws IOException {
      int read = this.inputStream.read(this.buf, 0, this.buf.length);
      if (read == -1) {
         throw new EOFException();
      }
      this.pos = 0;
      this.end = read;
   }

   @Override
   public void close() throws IOException {
      synchronized (this.inputStream) {
         // buf doubles as the open flag, so a second close does nothing.
         if (this.buf != null) {
            this.buf = null;
            this.inputStream.close();
         }
      }
   }

   public String readLine() throws IOException {
      synchronized (this.inputStream) {
         if (this.buf == null) {
            throw new IOException("LineReader is closed");
         }
         // An empty buffer is refilled first; at end of stream, fillBuf's EOFException reaches the
         // caller.
         if (this.pos >= this.end) {
            this.fillBuf();
         }
         for (int i = this.pos; i != this.end; i++) {
            if (this.buf[i] == LF) {
               int lineEnd;
               // For example, the bytes "ab\r\n" from pos 0 put the LF at i=3, so lineEnd is 2,
               // the line is "ab" and pos moves to 4. An LF right at pos yields an empty line.
               if (i != this.pos) {
                  lineEnd = i - 1;
                  if (this.buf[lineEnd] != CR) {
                     lineEnd = i;
                  }
               } else {
                  lineEnd = i;
               }
               String line = new String(this.buf, this.pos, lineEnd - this.pos, this.charset.name());
               this.pos = i + 1;
               return line;
            }
         }

         // The line continues past the buffer; collect it across refills.
         ByteArrayOutputStream out = new ByteArrayOutputStream(this.end - this.pos + 80) {
            @Override
            public String toString() {
               // Strips only a CR at the very end, which covers a CR left at the end of one buffer
               // whose LF starts the next one.
               int length = this.count;
               if (length > 0 && buf[length - 1] == CR) {
                  length = length - 1;
               }
               try {
                  return new String(buf, 0, length, LineReader.this.charset.name());
               } catch (UnsupportedEncodingException e) {
                  throw new AssertionError(e);
               }
            }
         };

         while (true) {
            out.write(this.buf, this.pos, this.end - this.pos);
            // Marks the buffer empty before refilling, since its bytes have already been copied
            // into out.
            this.end = -1;
            this.fillBuf();
            for (int i = 0; i != this.end; i++) {
               if (this.buf[i] == LF) {
                  if (i != this.pos) {
                     out.write(this.buf, this.pos, i - this.pos);
                  }
                  this.pos = i + 1;
                  return out.toString();
               }
            }
         }
      }
   }
}
