/*
 * Writes a property set as one vCard text block through a RawWriter. writeVCard filters properties
 * by version support, sets aside any product ID, rejects properties with no scribe, and pairs
 * 2.1/3.0 addresses with Label properties. It then writes BEGIN, VERSION, each property and END.
 * When a scribe signals a nested card through DeferredException, 2.1 output writes it inline by
 * recursion, while later versions write it into a separate writer and emit it as one escaped
 * value. The stack saves prodIdEnabled around that recursion.
 */
package unnamed;

import ezvcard.io.scribe.ScribeIndex;
import ezvcard.io.scribe.VCardPropertyScribe;
import ezvcard.parameter.Encoding;
import ezvcard.parameter.VCardParameters;
import ezvcard.property.Address;
import ezvcard.property.Label;
import ezvcard.property.ProductId;
import ezvcard.property.RawProperty;
import ezvcard.property.VCardProperty;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.stream.Collectors;

public final class VCardWriter implements Flushable, Closeable
{
    /**
     * Maps each property class to the scribe that writes it; nested writers for 3.0 and later
     * receive this same index.
     */
    public ScribeIndex scribeIndex = new ScribeIndex();

    public final RawWriter writer;

    public NamedItem version;

    /**
     * When true, a generated product ID replaces any ProductId found in the set.
     */
    public boolean prodIdEnabled = true;
    /**
     * When true, properties whose isSupportedBy(version) is false are dropped without error.
     */
    public boolean checkSupport = true;

    /**
     * Saved prodIdEnabled values, pushed before a recursive nested write and popped after it.
     */
    public final ArrayList stack = new ArrayList();

    public VCardWriter(StringWriter out, NamedItem version)
    {
        // The raw writer's syntax is fixed here from the constructor's version; assigning the
        // version field later does not change it.
        writer = new RawWriter(out, version.syntax);
        this.version = version;
    }

    public final void writeVCard(VCardPropertySet propertySet)
    {
        try
        {
            NamedItem version = this.version;
            // A LinkedList lets the product ID be inserted at index 0 cheaply.
            LinkedList filteredProperties = new LinkedList();
            HashSet unsupportedProperties = new HashSet();
            VCardProperty prodId = null;

            Iterator iterator = propertySet.iterator();
            while(iterator.hasNext())
            {
                VCardProperty value = (VCardProperty) iterator.next();

                if(checkSupport && !value.isSupportedBy(version))
                {
                    continue;
                }

                if( value instanceof ProductId )
                {
                    // Any ProductId is held aside rather than queued, and the last one in the set
                    // wins.
                    prodId = value;
                }
                else if(!scribeIndex.hasPropertyScribe(value))
                {
                    Class type = value.getClass();
                    // Only the class is recorded, so several unsupported properties of one class
                    // produce a single entry.
                    unsupportedProperties.add(type);
                }
                else
                {
                    filteredProperties.add(value);

                    // Only 2.1 and 3.0 get a companion Label; for other versions an Address is
                    // queued alone.
                    if((version != NamedItem.V2_1 && version != NamedItem.V3_0) ||
                       !(value instanceof Address))
                    {
                        continue;
                    }

                    Address element = (Address) value;
                    String label = element.getLabel();
                    if(label != null)
                    {
                        // The Label copies the address's label text and its TYPE values and is
                        // queued directly after that address.
                        Label adaptedElement = new Label(label);
                        adaptedElement.getTypes().addAll(element.getTypes());
                        filteredProperties.add(adaptedElement);
                    }
                }
            }

            // Any unsupported property aborts the call before BEGIN is written, so no partial card
            // reaches the output.
            if(!unsupportedProperties.isEmpty())
            {
                Object[] args = new Object[1];
                args[0] = unsupportedProperties.stream().map(new ValueMapper((byte) 19)).collect(Collectors.toList());

                throw ExceptionFactory.INSTANCE.newException(args, 14);
            }


            if(prodIdEnabled)
            {
                // 2.1 gets an extended X-PRODID raw property, and every other version a ProductId.
                prodId = version == NamedItem.V2_1 ?
                    new RawProperty("X-PRODID", "ez-vcard 0.12.2") :
                    new ProductId("ez-vcard 0.12.2");
            }

            if(prodId != null)
            {
                // Index 0 places the product ID directly after VERSION.
                filteredProperties.add(0, prodId);
            }

            Boolean isVersion4 = (this.version == NamedItem.V4_0);
            WriterContext context = new WriterContext(this.version, isVersion4);

            String versionStr = version.versionString;

            RawWriter rawWriter = writer;
            ParameterMap parameters = new ParameterMap();
            String propName = "BEGIN";
            String propValue = "VCARD";
            rawWriter.writeProperty( null, propName, parameters, propValue);

            if(versionStr.length() == 0)
            {
                Checks.invalidArgument("Version string cannot be null or empty.");
                return;
            }

            propName = "VERSION";
            ParameterMap parameterMap = new ParameterMap();
            rawWriter.writeProperty(null, propName,
                             parameterMap,
                             versionStr);

            Iterator iterator1 = filteredProperties.iterator();
            while(iterator1.hasNext())
            {
                Object next1 = iterator1.next();
                VCardProperty value1 = (VCardProperty) next1;
                VCardPropertyScribe propertyScribe =
                        scribeIndex.getPropertyScribe(value1);

                String propStr = null;
                VCardPropertySet deferredProperties = null;
                try
                {
                    // SkipException drops the property entirely. DeferredException marks a nested
                    // card and leaves propStr null.
                    String str = propertyScribe.writeText(value1, context);
                    propStr = str;
                }
                catch(SkipException skipException)
                {
                    continue;
                }
                catch(DeferredException deferredException)
                {
                    deferredProperties = deferredException.propertySet;
                }

                VCardParameters vCardParameters =
                        propertyScribe.prepareParameters(
                                (VCardProperty) value1,
                                version,
                                propertySet);

                if(deferredProperties != null)
                {
                    // 2.1: the property line is written with the null propStr, and the nested card
                    // follows through the same raw writer. prodIdEnabled is forced to false so the
                    // nested card gets no product ID of its own, and it is restored afterwards.
                    if(this.version == NamedItem.V2_1)
                    {
                        this.writer.writeProperty(value1.getGroup(), propertyScribe.getPropertyName(),
                                new ParameterMap(vCardParameters.getMap()), propStr);

                        Boolean pushedProdIdEnabled = prodIdEnabled;
                        stack.add(pushedProdIdEnabled);

                        prodIdEnabled = false;
                        writeVCard(deferredProperties);

                        prodIdEnabled = (Boolean) stack.remove( stack.size() - 1 );
                    }
                    else
                    {
                        // 3.0 and later: the nested card is rendered into a string with line
                        // length cleared, folding built with false, no product ID, and the same
                        // scribes and support checks. It is then escaped and written as this
                        // property's value.
                        StringWriter out = new StringWriter();
                        try (VCardWriter vCalWriter = new VCardWriter(out, this.version))
                        {
                            RawWriter writer1 = vCalWriter.writer;
                            writer1.output.lineLength = null;

                            vCalWriter.prodIdEnabled = false;
                            writer1.folding = LineFolder.create(writer1.syntax, false);

                            vCalWriter.scribeIndex = this.scribeIndex;
                            vCalWriter.checkSupport = this.checkSupport;
                            vCalWriter.writeVCard(deferredProperties);
                        }
                        catch(IOException ignored)
                        {

                        }
                        String vCalStr = out.toString();

                        vCalStr = TextEscaper.escape(vCalStr);
                        this.writer.writeProperty(value1.getGroup(), propertyScribe.getPropertyName(),
                                new ParameterMap(vCardParameters.getMap()), vCalStr);
                    }
                }
                else
                {
                    DataType dataType =
                            propertyScribe.dataType((VCardProperty) value1, this.version);
                    //data type used for the property
                    if(dataType != null)
                    {
                        DataType defaultDataType =
                                propertyScribe.defaultDataType(this.version);
                        // A VALUE parameter is added only when the type differs from the scribe's
                        // default, except that DATE, DATE_TIME and TIME count as covered by a
                        // DATE_AND_OR_TIME default. For example, with a TEXT default a URI type is
                        // written, but with a DATE_AND_OR_TIME default a DATE type is not.
                        if(dataType != defaultDataType &&
                           (defaultDataType != DataType.DATE_AND_OR_TIME ||
                            dataType != DataType.DATE &&
                            dataType != DataType.DATE_TIME &&
                            dataType != DataType.TIME))
                        {
                            vCardParameters.setValue(dataType);
                        }
                    }

                    if(value1 instanceof Address)
                    {
                        String label = vCardParameters.getLabel();
                        if(label != null)
                        {
                            // An address's LABEL parameter text is passed through TextCoder.encode
                            // before writing.
                            vCardParameters.setLabel(
                                    TextCoder.encode(label));
                        }
                    }

                    // Quoted-printable encoding is kept only for 2.1; for other versions both
                    // ENCODING and CHARSET are cleared.
                    if(this.version != NamedItem.V2_1 &&
                       vCardParameters.getEncoding() == Encoding.QUOTED_PRINTABLE)
                    {
                        vCardParameters.setEncoding(null);
                        vCardParameters.setCharset(null);
                    }

                    this.writer.writeProperty(value1.getGroup(), propertyScribe.getPropertyName(),
                            new ParameterMap(vCardParameters.getMap()), propStr);
                }
            }

            rawWriter = writer;
            parameters = new ParameterMap();
            propName = "END";
            propValue = "VCARD";
            rawWriter.writeProperty( null, propName, parameters, propValue);
        }
        catch(Throwable thrown)
        {
            // Any throwable, including a checked IOException, propagates unchanged without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() throws IOException
    {
        // Closes the raw writer and, through it, the StringWriter it was built on.
        writer.close();
    }

    @Override
    public final void flush()
    {
        writer.flush();
    }

    // Rethrows checked exceptions from the raw writer without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Because of erasure, the cast to T has no runtime effect, so the original throwable is
        // thrown as it is.
        throw (T) thrown;
    }
}
