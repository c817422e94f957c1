/*
 * Packs many unrelated one-argument conversions into one class, chosen by the kind byte. invoke
 * casts its argument to the type that kind expects and returns a value or Unit, while apply reads
 * the captured object as either a String or a Converter. A wrong argument type for the chosen kind
 * ends in ClassCastException. The conversions include JPEG thumbnail building, text-deletion
 * commands around the selection end, SQLite row reading and wrapping floats as AnimationVector1D.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;


import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.ArrayList;
import java.util.function.Function;

/**
 * Selects one of several small conversions by kind; kinds outside 0 to 28 fall through to the
 * DpValue conversion at the end of the switch.
 */
public final class DispatchFunction implements Function1, Function {
   /**
    * Set at construction and never changed, so one instance always runs the same branch of invoke
    * and of apply.
    */
   public final byte kind;
   /**
    * Read only by apply; it is null for instances built with the one-argument constructor.
    */
   public final Object captured;

   public DispatchFunction(byte kind) {
      this.kind = kind;
      this.captured = null;
   }

   public DispatchFunction(Object captured, byte variant) {
      this.kind = variant;
      this.captured = captured;
   }

   /**
    * Fixes kind 17, so invoke returns Boolean.TRUE for any StateProvider; the scope, index and
    * content are not kept.
    */
   public DispatchFunction(DispatchScope scope, int index, ContentScope content) {
      this.kind = 17;
      this.captured = null;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.kind) {
         // Kinds 0, 3, 13 and 14 only check the argument's type through the cast and return Unit.
         case 0: {
            ActionContext context = (ActionContext)o;
            return Unit.INSTANCE;
         }
         case 1: {
            Throwable error = (Throwable)o;
            return error.getCause();
         }
         // Kind 2 sets booleanKey to TRUE; kind 16 sets markerKey to Unit on the same kind of
         // receiver.
         case 2: {
            ((ScriptExt)o).set(SemanticsProperties.booleanKey, Boolean.TRUE);
            return Unit.INSTANCE;
         }
         case 3: {
            FrameScope context = (FrameScope)o;
            return Unit.INSTANCE;
         }
         case 4: {
            Photo2 image = (Photo2)o;
            byte[] bytes = image.bytes;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads width, height and MIME type without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            // Bytes that cannot be decoded leave a width or height that is not positive, and the
            // result is null.
            if (options.outWidth <= 0) {
               bytes = null;
            } else if (options.outHeight <= 0) {
               bytes = null;
            } else if (options.outWidth > 180 || options.outHeight > 180
                  || !Intrinsics.areEqual(options.outMimeType, "image/jpeg")) {
               // Re-encode as a JPEG thumbnail of at most 180 px on the longer side
               Bitmap original = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
               // A full decode that fails also yields null.
               if (original != null) {
                  Bitmap current = original;

                  Bitmap halved;
                  // Halves both sides until the longer one is at most 360, so the final scale
                  // factor is never below 0.5; for example, 1000x800 becomes 500x400 and then
                  // 250x200.
                  for (; Math.max(current.getWidth(), current.getHeight()) > 360; current = halved) {
                     halved = Bitmap.createScaledBitmap(current, current.getWidth() / 2, current.getHeight() / 2, true);
                     // Each intermediate bitmap is recycled once it is replaced, but the original
                     // stays alive until after compression.
                     if (current != original) {
                        current.recycle();
                     }
                  }

                  // For 250x200, scale = 180/250 = 0.72, which gives 180x144. An image whose
                  // longer side is already at most 180 gets a scale of 1 or more and keeps its
                  // size.
                  double scale = 180.0D / (double)Math.max(current.getWidth(), current.getHeight());
                  Bitmap scaled;
                  if (scale >= 1.0D) {
                     scaled = current;
                  } else {
                     int width = MathKt.roundToInt((double)current.getWidth() * scale);
                     if (width < 1) {
                        width = 1;
                     }

                     int height = MathKt.roundToInt((double)current.getHeight() * scale);
                     if (height < 1) {
                        height = 1;
                     }

                     scaled = Bitmap.createScaledBitmap(current, width, height, true);
                     if (current != original) {
                        current.recycle();
                     }
                  }

                  ByteArrayOutputStream stream = new ByteArrayOutputStream();

                  try {
                     // The scaled copy is recycled if it differs from the original, then the
                     // original is recycled too, before bytes takes the encoded output.
                     scaled.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                     if (scaled != original) {
                        scaled.recycle();
                     }

                     original.recycle();
                     bytes = stream.toByteArray();
                  } catch (Throwable error) {
                     // On any failure the stream is closed with the error attached and the error
                     // is rethrown, so no result is returned.
                     try {
                        throw error;
                     } finally {
                        CloseableKt.closeFinally(stream, error);
                     }
                  }

                  try {
                     stream.close();
                  } catch (IOException ignored) {
                     // ByteArrayOutputStream.close() does not throw
                  }
               } else {
                  bytes = null;
               }
            }

            // A JPEG that is already at most 180 px on both sides keeps its bytes unchanged. Any
            // null path yields null rather than a Photo2.
            return bytes != null ? new Photo2(bytes, "image/jpeg") : null;
         }
         // Kind 5 hands the connection to SystemIdQueries.workSpecIds and returns its result
         // unchanged.
         case 5:
            return SystemIdQueries.workSpecIds((SQLiteConnection)o);
         case 6: {
            SelectionBase state = (SelectionBase)o;
            String text = state.text.text;
            // Takes the low 32 bits of the packed selection as the end offset.
            int end = (int)(state.selection & 4294967295L);
            int boundary = -1;
            if (end > 0) {
               // Asks the iterator for the boundary before end. With no iterator, or a negative
               // answer, it steps back one code point, so a surrogate pair counts as one
               // character.
               WordBreakIterator iterator = TextUtils2.getEmojiCompatInstance();
               if (iterator == null) {
                  if (end > 0) {
                     boundary = Character.offsetByCodePoints(text, end, -1);
                  }
               } else {
                  boundary = iterator.findPrecedingBoundary(text, end - 1);
                  if (boundary < 0 && end > 0) {
                     boundary = Character.offsetByCodePoints(text, end, -1);
                  }
               }
            }

            Object result;
            // For example, text "ab" with end 2 and no iterator gives boundary 1, a command
            // deleting 1 character before and none after; end 0 gives null.
            if (boundary == -1) {
               result = null;
            } else {
               int selectionEnd = (int)(state.selection & 4294967295L);
               result = new DeleteSurroundingTextCommand(selectionEnd - boundary, 0);
            }

            return result;
         }
         case 7: {
            SelectionBase state = (SelectionBase)o;
            String text = state.text.text;
            int end = (int)(state.selection & 4294967295L);
            // A boundary of -1 yields null. Otherwise the command deletes from end up to the
            // boundary, so end 3 with boundary 5 deletes 2 characters after.
            int boundary = TextUtils2.nextCharacterBoundary(end, text);
            Object result;
            if (boundary == -1) {
               result = null;
            } else {
               result = new DeleteSurroundingTextCommand(0, boundary - end);
            }

            return result;
         }
         // Kinds 8 to 11 share one shape. A null offset gives null, an offset before the selection
         // end deletes back to it, and one after deletes forward; for example, end 10 with
         // preceding offset 4 deletes 6 characters before.
         case 8: {
            SelectionBase state = (SelectionBase)o;
            Number offset = state.precedingOffset();
            Object result;
            if (offset == null) {
               result = null;
            } else {
               int value = offset.intValue();
               result = new DeleteSurroundingTextCommand((int)(state.selection & 4294967295L) - value, 0);
            }

            return result;
         }
         case 9: {
            SelectionBase state = (SelectionBase)o;
            Number offset = state.followingOffset();
            Object result;
            if (offset == null) {
               result = null;
            } else {
               int value = offset.intValue();
               result = new DeleteSurroundingTextCommand(0, value - (int)(state.selection & 4294967295L));
            }

            return result;
         }
         case 10: {
            SelectionBase state = (SelectionBase)o;
            Number offset = state.precedingBoundary();
            Object result;
            if (offset == null) {
               result = null;
            } else {
               int value = offset.intValue();
               result = new DeleteSurroundingTextCommand((int)(state.selection & 4294967295L) - value, 0);
            }

            return result;
         }
         case 11: {
            SelectionBase state = (SelectionBase)o;
            Number offset = state.followingBoundary();
            Object result;
            if (offset == null) {
               result = null;
            } else {
               int value = offset.intValue();
               result = new DeleteSurroundingTextCommand(0, value - (int)(state.selection & 4294967295L));
            }

            return result;
         }
         // Expects the size Float at index 0 and the orientation flag at index 1; true maps to
         // Vertical.
         case 12: {
            List values = (List)o;
            Object vertical = values.get(1);
            Orientation orientation;
            if ((Boolean)vertical) {
               orientation = Orientation.Vertical;
            } else {
               orientation = Orientation.Horizontal;
            }

            Object size = values.get(0);
            float floatValue = (Float)size;
            return new MeasureState(orientation, floatValue);
         }
         case 13: {
            ScopeEntry entry = (ScopeEntry)o;
            return Unit.INSTANCE;
         }
         case 14: {
            StateGroup group = (StateGroup)o;
            return Unit.INSTANCE;
         }
         // Adds a second IdPair over the same start and end only when the item is a LinkAnnotation
         // whose interaction has at least one non-null part; otherwise the pair is returned alone.
         case 15: {
            IdPair pair = (IdPair)o;
            Object item = pair.item;
            if (item instanceof LinkAnnotation) {
               FourPartKey interaction = ((LinkAnnotation)item).getInteraction();
               if (interaction != null && (interaction.first != null || interaction.second != null
                     || interaction.third != null || interaction.fourth != null)) {
                  FourPartKey current = ((LinkAnnotation)pair.item).getInteraction();
                  ModelDetails details;
                  // Falls back to a ModelDetails built with default values when the interaction or
                  // its first part is missing.
                  if (current == null || (details = current.first) == null) {
                     details = new ModelDetails(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                  }

                  return CollectionsKt.listOf(new IdPair[]{pair, new IdPair(details, pair.start, pair.end)});
               }
            }

            return CollectionsKt.listOf(new IdPair[]{pair});
         }
         case 16:
            ((ScriptExt)o).set(SemanticsProperties.markerKey, Unit.INSTANCE);
            return Unit.INSTANCE;
         case 17: {
            StateProvider provider = (StateProvider)o;
            return Boolean.TRUE;
         }
         // Kinds 18 and 19 unwrap the holder's value field.
         case 18: {
            ValueHolder2 holder = (ValueHolder2)o;
            return holder.value;
         }
         case 19: {
            FieldValueHolder holder = (FieldValueHolder)o;
            return holder.value;
         }
         case 20: {
            StateSnapshot snapshot = (StateSnapshot)o;
            return SnapshotSerializer.buildKey(snapshot);
         }
         case 21: {
            PairValue pairValue = (PairValue)o;
            return StringJoiner.join(pairValue.first, "|", pairValue.second);
         }
         // Kinds 22 and 23 return the string as given, after the cast.
         case 22: {
            String value = (String)o;
            return value;
         }
         case 23: {
            String value = (String)o;
            return value;
         }
         case 24:
            // step reports whether the statement produced a row, so the Boolean tells whether the
            // query found anything.
            return Boolean.valueOf(((SQLiteStatement)o).step());
         case 25: {
            SQLiteStatement cursor = (SQLiteStatement)o;
            List<Integer> ids = new ArrayList<>();

            // Reads column 0 of every row and narrows each long to int, so values outside the int
            // range wrap.
            while(cursor.step()) {
               ids.add((int)cursor.getLong(0));
            }

            return ListUtils.ensureNonEmpty(ids);
         }
         case 26: {
            float value = (Float)o;
            return new AnimationVector1D(value);
         }
         // Kind 27 widens an Integer to float; kind 28 converts back by truncating toward zero, so
         // 2.9 gives 2 and -2.9 gives -2.
         case 27: {
            float value = ((Integer)o).intValue();
            return new AnimationVector1D(value);
         }
         case 28: {
            float value = ((AnimationVector1D)o).value;
            return (int)value;
         }
         default: {
            float value = ((DpValue)o).value;
            return new AnimationVector1D(value);
         }
      }
   }

   @Override
   public final Object apply(Object arg) {
      // apply reads kind differently from invoke. Kind 0 passes the captured String and a
      // ContactName to Agent.d; every other kind treats captured as a Converter applied to a
      // Message.
      switch (this.kind) {
         case 0:
            return Agent.d((String) captured, (ContactName) arg);
         default:
            return ((Converter) captured).convert((Message) arg);
      }
   }
}
