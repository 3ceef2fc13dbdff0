package unnamed;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.core.io.IOContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CborFactory extends JsonFactory {
    public static final int defaultFlags;
    public final int defaultFeatures;

    static {
        int i;
        ParserFeature[] values = ParserFeature.values();
        if (values.length > 0) {
            ParserFeature parserFeature = values[0];
            throw null;
        }
        i = 0;
        // ORs the masks of the generator features enabled by default. For example, masks 1 and 4
        // give 5.
        for (GeneratorFeature feature : GeneratorFeature.values()) {
            if (feature.enabledByDefault) {
                i |= feature.mask;
            }
        }
        defaultFlags = i;
    }

    public CborFactory() {
        this(0);
    }

    public CborFactory(int dummy) {
        super((ObjectCodec) null);
        // Every instance starts from defaultFlags. The constructor argument is not used.
        this.defaultFeatures = CborFactory.defaultFlags;
    }

    /**
     * i carries the base generator features and i2 the format features. The self-describe tag is
     * written only when WRITE_TYPE_HEADER is set in i2.
     */
    public final CborGenerator newGenerator(IOContext iOContext, int i, int i2, OutputStream outputStream) {
        CborGenerator generator = new CborGenerator(iOContext, i, i2, this._objectCodec, outputStream);
        if ((GeneratorFeature.WRITE_TYPE_HEADER.mask & i2) != 0) {
            // CBOR self-describe tag
            generator.writeTypedLength(192, 55799);
        }
        return generator;
    }

    public final CborGenerator newByteArrayGenerator(ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        IOContext ioContext = super._createContext(_createContentReference(byteArrayOutputStream), false);
        // The output stream is decorated before the generator wraps it, so decorators see every
        // written byte.
        return newGenerator(ioContext, super._generatorFeatures, this.defaultFeatures, _decorate(byteArrayOutputStream, ioContext));
    }
}
