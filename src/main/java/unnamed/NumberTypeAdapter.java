/*
 * Gson adapter whose kind picks the format: 0 handles doubles, 1 handles floats, and any other
 * kind skips the input value and writes null. A JSON null maps to a null number in both
 * directions. Before writing, numbers are passed to JsonContext.requireFinite.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.JsonIOException;
import java.io.IOException;

public final class NumberTypeAdapter extends JsonTypeAdapter {
	public final int kind;

	public NumberTypeAdapter(int i) {
		this.kind = i;
	}

	@Override
	public final Object read(JsonReader jsonReader) {
		Number number = null;
		try {
			switch (this.kind) {
				case 0:
					if (jsonReader.peek() == JsonToken.NULL) {
						jsonReader.nextNull();
						break;
					} else {
						number = jsonReader.nextDouble();
						break;
					}
				case 1:
					if (jsonReader.peek() == JsonToken.NULL) {
						jsonReader.nextNull();
						break;
					} else {
						// The double is narrowed, so 0.1 in the input becomes the nearest float.
						number = (float) jsonReader.nextDouble();
						break;
					}
				default:
					jsonReader.skipValue();
					break;
			}
		} catch (IOException e) {
			// read cannot throw the checked IOException, so it is rethrown wrapped in the
			// unchecked JsonIOException.
			throw new JsonIOException(e);
		}
		return number;
	}

	@Override
	public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
		switch (this.kind) {
			case 0:
				Number number = (Number) obj;
				if (number == null) {
					jsonWriter.nullValue();
				} else {
					double doubleValue = number.doubleValue();
					JsonContext.requireFinite(doubleValue);
					jsonWriter.value(doubleValue);
				}
				break;
			case 1:
				Number number2 = (Number) obj;
				if (number2 == null) {
					jsonWriter.nullValue();
				} else {
					float floatValue = number2.floatValue();
					JsonContext.requireFinite(floatValue);
					// Non-Float numbers are replaced by the narrowed Float, so a Double 1/3 is
					// written as 0.33333334 rather than 0.3333333333333333.
					if (!(number2 instanceof Float)) {
						number2 = Float.valueOf(floatValue);
					}
					jsonWriter.value(number2);
				}
				break;
			default:
				jsonWriter.nullValue();
				break;
		}
	}

	@Override
	public String toString() {
		switch (this.kind) {
			case 2:
				return "AnonymousOrNonStaticLocalClassAdapter";
			default:
				return super.toString();
		}
	}
}
