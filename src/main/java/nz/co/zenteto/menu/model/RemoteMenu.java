/*
 * Holds a menu fetched from a server (a base URL, a list of dynamic menu items and a sync time)
 * and converts it to and from kotlinx.serialization formats. The nested serializer reads the
 * elements into locals and records which ones arrived in a bit mask. It then hands the mask and
 * the values to the five-argument constructor, which rejects input lacking the URL or the items
 * and fills a missing timestamp from the clock. Writing goes the other way through the static
 * write method. The items use DynamicMenuItemListSerializer on both paths and sit under the serial
 * key "navs".
 */
package nz.co.zenteto.menu.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import menu.DynamicMenuItemListSerializer;

@Serializable
public final class RemoteMenu {

   /**
    * Singleton whose serializer() returns the shared $serializer instance, the entry point that
    * format calls use.
    */
   public static final Companion Companion = new Companion(null);
   private final String baseUrl;
   private final List<DynamicMenuItem> menuItems;
   /**
    * Milliseconds in System.currentTimeMillis terms when not supplied; serial element 0 and the
    * only optional one.
    */
   private final long syncTimeStamp;

   /**
    * Writes the three elements by index in descriptor order: 0 timestamp, 1 base URL, 2 items. The
    * caller must already have begun the structure and must end it afterwards, as serialize does.
    */
   public static final void write(RemoteMenu self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      // Skipped only when the format omits defaults and the stored value equals the clock reading
      // taken at this moment, the same expression used as the default on decode.
      if (output.shouldEncodeElementDefault(serialDesc, 0) || self.syncTimeStamp != System.currentTimeMillis()) {
         output.encodeLongElement(serialDesc, 0, self.syncTimeStamp);
      }
      output.encodeStringElement(serialDesc, 1, self.baseUrl);
      output.encodeSerializableElement(serialDesc, 2, DynamicMenuItemListSerializer.INSTANCE, self.menuItems);
   }

   /**
    * Bit i of seen marks that element i was read. Mask 6 covers the base URL (2) and the items
    * (4), the two required elements; the marker parameter only keeps this signature apart from the
    * others.
    */
   public RemoteMenu(int seen, long syncTimeStamp, String baseUrl, List menuItems, SerializationConstructorMarker serializationConstructorMarker) {
      // Example: seen = 3 (timestamp and URL only) gives 3 & 6 = 2, not 6, so a missing-field
      // exception is thrown naming the absent items.
      if (6 != (seen & 6)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 6, $serializer.INSTANCE.getDescriptor());
      }
      // A clear bit 0 means the input had no timestamp, so the instance is stamped at decode time
      // instead of keeping the zero placeholder.
      if ((seen & 1) == 0) {
         this.syncTimeStamp = System.currentTimeMillis();
      } else {
         this.syncTimeStamp = syncTimeStamp;
      }

      this.baseUrl = baseUrl;
      this.menuItems = menuItems;
   }

   public final List<DynamicMenuItem> getMenuItems() {
      return this.menuItems;
   }

   /**
    * Compares all three fields, so two menus with identical items but different sync times are
    * unequal.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RemoteMenu)) {
         return false;
      } else {
         RemoteMenu otherMenu = (RemoteMenu)other;
         if (this.syncTimeStamp != otherMenu.syncTimeStamp) {
            return false;
         } else if (!Intrinsics.areEqual(this.baseUrl, otherMenu.baseUrl)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.menuItems, otherMenu.menuItems);
         }
      }
   }

   @Override
   public int hashCode() {
      // Uses the same three fields as equals with the usual 31 multiplier, so equal menus get
      // equal hashes.
      int result = ((Long.hashCode(this.syncTimeStamp) * 31 + this.baseUrl.hashCode()) * 31 + this.menuItems.hashCode());
      return result;
   }

   @Override
   public String toString() {
      return "RemoteMenu(syncTimeStamp=" + this.syncTimeStamp + ", baseUrl=" + this.baseUrl + ", menuItems=" + this.menuItems + ")";
   }

   public static final class $serializer implements GeneratedSerializer<RemoteMenu> {
      public static final RemoteMenu.$serializer INSTANCE;
      public static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         // Order matches element indices 0, 1 and 2 of the descriptor.
         return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, DynamicMenuItemListSerializer.INSTANCE};
      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public RemoteMenu deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor desc = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(desc);
         // Locals start as null or zero; only the mask decides afterwards whether each one counts
         // as present.
         Object baseUrl = null;
         int seen = 0;
         Object menuItems = null;
         long syncTimeStamp = 0L;
         // Formats that promise elements in declared order are read in one pass with no index
         // lookups, and all three bits (7) are set.
         if (input.decodeSequentially()) {
            syncTimeStamp = input.decodeLongElement(desc, 0);
            baseUrl = input.decodeStringElement(desc, 1);
            seen = 7;
            menuItems = input.decodeSerializableElement(desc, 2, DynamicMenuItemListSerializer.INSTANCE, (Object)null);
         } else {
            boolean reading = true;

            while(reading) {
               // -1 is the decoder's end-of-structure signal; any index other than 0, 1 or 2 is
               // unknown and aborts decoding.
               int index = input.decodeElementIndex(desc);
               if (index != -1) {
                  if (index != 0) {
                     if (index != 1) {
                        if (index != 2) {
                           throw new UnknownFieldException(index);
                        }

                        // The earlier value is passed in so that a repeated key can build on what
                        // was already read.
                        menuItems = input.decodeSerializableElement(desc, 2, DynamicMenuItemListSerializer.INSTANCE, menuItems);
                        seen |= 4;
                     } else {
                        baseUrl = input.decodeStringElement(desc, 1);
                        seen |= 2;
                     }
                  } else {
                     syncTimeStamp = input.decodeLongElement(desc, 0);
                     seen |= 1;
                  }
               } else {
                  reading = false;
               }
            }
         }

         input.endStructure(desc);
         // A null marker selects the deserialization constructor, whose mask check decides whether
         // the result is valid.
         return new RemoteMenu(seen, syncTimeStamp, (String)baseUrl, (List)menuItems, (SerializationConstructorMarker)null);
      }

      @Override
      public void serialize(Encoder encoder, RemoteMenu value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor desc = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(desc);
         RemoteMenu.write(value, output, desc);
         output.endStructure(desc);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      static {
         RemoteMenu.$serializer serializer = new RemoteMenu.$serializer();
         INSTANCE = serializer;
         // Element names and their order here define the serialized shape; the second argument of
         // addElement marks an element optional, and only the timestamp is.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("nz.co.zenteto.menu.model.RemoteMenu", (GeneratedSerializer)serializer, 3);
         serialDescriptor.addElement("syncTimeStamp", true);
         serialDescriptor.addElement("baseUrl", false);
         // The items field is exposed under the serial name navs, not menuItems.
         serialDescriptor.addElement("navs", false);
         descriptor = (SerialDescriptor)serialDescriptor;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final KSerializer<RemoteMenu> serializer() {
         return RemoteMenu.$serializer.INSTANCE;
      }
   }
}
