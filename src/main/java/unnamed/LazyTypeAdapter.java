/*
 * Gson adapter that can ignore values in one direction: skipNull discards input and returns null,
 * and writeNull always writes JSON null. Otherwise it delegates to an adapter found on first use
 * and cached in a volatile field. That search skips every factory up to a chosen one, then takes
 * the first later factory able to build an adapter. read and write repeat the same search code, so
 * a change to one must be copied to the other. The search is not locked, so concurrent first calls
 * may each run it and store their own result.
 */
package unnamed;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyTypeAdapter extends JsonTypeAdapter {

   /**
    * Null until the first non-skipped read or write finds an adapter. volatile makes a stored
    * delegate visible to other threads.
    */
   public volatile JsonTypeAdapter delegate;
   public final FactoryHolder factory;
   public final boolean skipNull;
   public final boolean writeNull;
   public final Gson gson;
   public final TypeToken typeToken;

   public LazyTypeAdapter(FactoryHolder factory, boolean skipNull, boolean writeNull, Gson gson, TypeToken typeToken) {
      this.factory = factory;
      this.skipNull = skipNull;
      this.writeNull = writeNull;
      this.gson = gson;
      this.typeToken = typeToken;
   }

   @Override
   public final Object read(JsonReader in) {
      if (this.skipNull) {
         try {
            // The value is consumed so the reader is left positioned after it.
            in.skipValue();
         } catch (IOException e) {
            throw new JsonIOException(e);
         }
         return null;
      }
      JsonTypeAdapter delegateAdapter = this.delegate;
      if (delegateAdapter == null) {
         Gson gson = this.gson;
         Object skipPast = this.factory;
         TypeToken type = this.typeToken;
         AnnotationAdapterFactory annotationFactory = gson.jsonAdapterFactory;
         ConcurrentHashMap factoryMap = annotationFactory.adapterFactoryMap;
         // The placeholder factory means the search should start after Gson's annotation factory.
         if (skipPast != AnnotationAdapterFactory.PLACEHOLDER_FACTORY) {
            Class rawType = type.getRawType();
            // An @JsonAdapter factory for a type is not itself in gson.factories; the annotation
            // factory is. When the given factory is the one registered for this raw type, the
            // search therefore skips past the annotation factory instead.
            TypeAdapterFactory cached = (TypeAdapterFactory) factoryMap.get(rawType);
            if (cached != null) {
               if (cached == skipPast) {
                  skipPast = annotationFactory;
               }
            } else {
               JsonAdapter annotation = (JsonAdapter) rawType.getAnnotation(JsonAdapter.class);
               if (annotation != null) {
                  Class adapterClass = annotation.value();
                  if (TypeAdapterFactory.class.isAssignableFrom(adapterClass)) {
                     TypeAdapterFactory created = (TypeAdapterFactory) annotationFactory.constructorConstructor.get(TypeToken.get(adapterClass)).construct();
                     // putIfAbsent keeps whichever factory was stored first if another thread got
                     // there, so the comparison uses that stored one.
                     TypeAdapterFactory existing = (TypeAdapterFactory) factoryMap.putIfAbsent(rawType, created);
                     if ((existing != null ? existing : created) == skipPast) {
                        skipPast = annotationFactory;
                     }
                  }
               }
            }
         } else {
            skipPast = annotationFactory;
         }
         // Use the first factory after the skipped one that can handle the type
         Iterator iterator = gson.factories.iterator();
         boolean skipPastFound = false;
         while (true) {
            if (iterator.hasNext()) {
               TypeAdapterFactory candidate = (TypeAdapterFactory) iterator.next();
               // Factories up to and including skipPast are passed over. Example: with list [A,
               // annotation, B, C] and skipPast = annotation, B is asked first, then C, and the
               // first non-null adapter wins.
               if (!skipPastFound) {
                  if (candidate == skipPast) {
                     skipPastFound = true;
                  }
                  continue;
               }
               delegateAdapter = candidate.create(gson, type);
               if (delegateAdapter == null) {
                  continue;
               }
            } else {
               // If skipPast was found but no later factory could build an adapter, the type is
               // reported and nothing is cached, so the next call searches again. If skipPast
               // never appeared, gson.getAdapter is used instead.
               if (skipPastFound) {
                  TypeErrors.reportUnsupported(type, "GSON cannot serialize or deserialize ");
                  return null;
               }
               delegateAdapter = gson.getAdapter(type);
            }
            // Once cached, later calls skip the whole search.
            this.delegate = delegateAdapter;
            break;
         }
      }
      return delegateAdapter.read(in);
   }

   @Override
   public final void write(JsonWriter out, Object value) throws IOException {
      if (this.writeNull) {
         // The given value is ignored and JSON null is written.
         out.nullValue();
         return;
      }
      JsonTypeAdapter delegateAdapter = this.delegate;
      if (delegateAdapter == null) {
         Gson gson = this.gson;
         Object skipPast = this.factory;
         TypeToken type = this.typeToken;
         AnnotationAdapterFactory annotationFactory = gson.jsonAdapterFactory;
         ConcurrentHashMap factoryMap = annotationFactory.adapterFactoryMap;
         if (skipPast != AnnotationAdapterFactory.PLACEHOLDER_FACTORY) {
            Class rawType = type.getRawType();
            TypeAdapterFactory cached = (TypeAdapterFactory) factoryMap.get(rawType);
            if (cached != null) {
               if (cached == skipPast) {
                  skipPast = annotationFactory;
               }
            } else {
               JsonAdapter annotation = (JsonAdapter) rawType.getAnnotation(JsonAdapter.class);
               if (annotation != null) {
                  Class adapterClass = annotation.value();
                  if (TypeAdapterFactory.class.isAssignableFrom(adapterClass)) {
                     TypeAdapterFactory created = (TypeAdapterFactory) annotationFactory.constructorConstructor.get(TypeToken.get(adapterClass)).construct();
                     TypeAdapterFactory existing = (TypeAdapterFactory) factoryMap.putIfAbsent(rawType, created);
                     if ((existing != null ? existing : created) == skipPast) {
                        skipPast = annotationFactory;
                     }
                  }
               }
            }
         } else {
            skipPast = annotationFactory;
         }
         // Use the first factory after the skipped one that can handle the type
         Iterator iterator = gson.factories.iterator();
         boolean skipPastFound = false;
         while (true) {
            if (iterator.hasNext()) {
               TypeAdapterFactory candidate = (TypeAdapterFactory) iterator.next();
               if (!skipPastFound) {
                  if (candidate == skipPast) {
                     skipPastFound = true;
                  }
                  continue;
               }
               delegateAdapter = candidate.create(gson, type);
               if (delegateAdapter == null) {
                  continue;
               }
            } else {
               if (skipPastFound) {
                  TypeErrors.reportUnsupported(type, "GSON cannot serialize or deserialize ");
                  // On this path no value is written to the output.
                  return;
               }
               delegateAdapter = gson.getAdapter(type);
            }
            this.delegate = delegateAdapter;
            break;
         }
      }

      delegateAdapter.write(out, value);
   }
}
