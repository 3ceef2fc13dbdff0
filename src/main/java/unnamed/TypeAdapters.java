/*
 * Builds a fixed table of shared adapter bindings once, in the static initializer, and offers
 * resolveOrFalse to turn a converted value into a result. Most bindings pair a BridgeDispatcher or
 * an IndexedAdapter with a ValueFactory, each built with its own number. LOCALE_ADAPTER instead
 * pairs the default ProviderHolder and MarkerHolder.
 */
package unnamed;

public abstract class TypeAdapters {

   /**
    * Every constant below is assigned once in the static block, not here. The block's order, not
    * the declaration order, decides when each one is built.
    */
   public static final TypeAdapterBinding ADAPTER_B;
   public static final TypeAdapterBinding ADAPTER_C;
   public static final TypeAdapterBinding ADAPTER_D;
   public static final TypeAdapterBinding ADAPTER_E;
   public static final TypeAdapterBinding ADAPTER_F;
   public static final TypeAdapterBinding ADAPTER_G;
   public static final TypeAdapterBinding ADAPTER_H;
   public static final TypeAdapterBinding ADAPTER_I;
   public static final TypeAdapterBinding ADAPTER_J;
   public static final TypeAdapterBinding ADAPTER_K;
   public static final TypeAdapterBinding ADAPTER_L;
   public static final TypeAdapterBinding ADAPTER_M;
   public static final TypeAdapterBinding ADAPTER_N;
   public static final TypeAdapterBinding ADAPTER_O;
   public static final FieldCodec LOCALE_ADAPTER;
   public static final FieldCodec ADAPTER_Q;
   public static final FieldCodec ADAPTER_R;
   public static final TypeAdapterBinding ADAPTER_S;
   public static final TypeAdapterBinding ADAPTER_T;
   public static final TypeAdapterBinding ADAPTER_U;
   public static final TypeAdapterBinding STRING_ADAPTER;


   static {
      // Each binding gets a freshly built pair, and the numbers passed to BridgeDispatcher,
      // IndexedAdapter and ValueFactory are what set the bindings apart. Every number appears once
      // per class in this block, so editing one changes only the constant that uses it.
      BridgeDispatcher dispatcher16 = new BridgeDispatcher(16);
      ValueFactory factory4 = new ValueFactory(4);
      new TypeAdapterBinding(dispatcher16, factory4);
      BridgeDispatcher dispatcher23 = new BridgeDispatcher(23);
      ValueFactory factory16 = new ValueFactory(16);
      // STRING_ADAPTER is the first constant assigned, even though it is declared last.
      STRING_ADAPTER = new TypeAdapterBinding(dispatcher23, factory16);
      // IndexedAdapter indexes 1, 3, 4, 2, 5, 6, 7 and, later, 0 each appear once.
      IndexedAdapter indexed1 = new IndexedAdapter(1);
      ValueFactory factory19 = new ValueFactory(19);
      ADAPTER_B = new TypeAdapterBinding(indexed1, factory19);
      IndexedAdapter indexed3 = new IndexedAdapter(3);
      ValueFactory factory20 = new ValueFactory(20);
      ADAPTER_C = new TypeAdapterBinding(indexed3, factory20);
      IndexedAdapter indexed4 = new IndexedAdapter(4);
      ValueFactory factory21 = new ValueFactory(21);
      ADAPTER_D = new TypeAdapterBinding(indexed4, factory21);
      BridgeDispatcher dispatcher21 = new BridgeDispatcher(21);
      ValueFactory factory13 = new ValueFactory(13);
      ADAPTER_E = new TypeAdapterBinding(dispatcher21, factory13);
      IndexedAdapter indexed2 = new IndexedAdapter(2);
      ValueFactory factory22 = new ValueFactory(22);
      ADAPTER_F = new TypeAdapterBinding(indexed2, factory22);
      IndexedAdapter indexed5 = new IndexedAdapter(5);
      ValueFactory factory23 = new ValueFactory(23);
      ADAPTER_G = new TypeAdapterBinding(indexed5, factory23);
      IndexedAdapter indexed6 = new IndexedAdapter(6);
      ValueFactory factory24 = new ValueFactory(24);
      ADAPTER_H = new TypeAdapterBinding(indexed6, factory24);
      IndexedAdapter indexed7 = new IndexedAdapter(7);
      ValueFactory factory3 = new ValueFactory(3);
      ADAPTER_I = new TypeAdapterBinding(indexed7, factory3);
      BridgeDispatcher dispatcher17 = new BridgeDispatcher(17);
      ValueFactory factory5 = new ValueFactory(5);
      ADAPTER_J = new TypeAdapterBinding(dispatcher17, factory5);
      BridgeDispatcher dispatcher18 = new BridgeDispatcher(18);
      ValueFactory factory6 = new ValueFactory(6);
      ADAPTER_K = new TypeAdapterBinding(dispatcher18, factory6);
      BridgeDispatcher dispatcher19 = new BridgeDispatcher(19);
      ValueFactory factory7 = new ValueFactory(7);
      ADAPTER_L = new TypeAdapterBinding(dispatcher19, factory7);
      BridgeDispatcher dispatcher20 = new BridgeDispatcher(20);
      ValueFactory factory8 = new ValueFactory(8);
      ADAPTER_M = new TypeAdapterBinding(dispatcher20, factory8);
      BridgeDispatcher dispatcher22 = new BridgeDispatcher(22);
      ValueFactory factory9 = new ValueFactory(9);
      ADAPTER_N = new TypeAdapterBinding(dispatcher22, factory9);
      BridgeDispatcher dispatcher24 = new BridgeDispatcher(24);
      ValueFactory factory10 = new ValueFactory(10);
      new TypeAdapterBinding(dispatcher24, factory10);
      BridgeDispatcher dispatcher25 = new BridgeDispatcher(25);
      ValueFactory factory11 = new ValueFactory(11);
      ADAPTER_O = new TypeAdapterBinding(dispatcher25, factory11);
      ProviderHolder defaultProvider = ProviderHolder.DEFAULT;
      MarkerHolder defaultMarker = MarkerHolder.DEFAULT;
      // LOCALE_ADAPTER is the only constant built from the two DEFAULT holders rather than from a
      // new dispatcher and factory.
      LOCALE_ADAPTER = new FieldCodec(defaultProvider, defaultMarker);
      BridgeDispatcher dispatcher26 = new BridgeDispatcher(26);
      ValueFactory factory12 = new ValueFactory(12);
      // ADAPTER_Q and ADAPTER_R are FieldCodec instances built the same way as the bindings, from
      // a BridgeDispatcher and a ValueFactory.
      ADAPTER_Q = new FieldCodec(dispatcher26, factory12);
      BridgeDispatcher dispatcher27 = new BridgeDispatcher(27);
      ValueFactory factory14 = new ValueFactory(14);
      ADAPTER_R = new FieldCodec(dispatcher27, factory14);
      BridgeDispatcher dispatcher28 = new BridgeDispatcher(28);
      ValueFactory factory15 = new ValueFactory(15);
      ADAPTER_S = new TypeAdapterBinding(dispatcher28, factory15);
      BridgeDispatcher dispatcher29 = new BridgeDispatcher(29);
      ValueFactory factory17 = new ValueFactory(17);
      ADAPTER_T = new TypeAdapterBinding(dispatcher29, factory17);
      IndexedAdapter indexed0 = new IndexedAdapter(0);
      ValueFactory factory18 = new ValueFactory(18);
      ADAPTER_U = new TypeAdapterBinding(indexed0, factory18);
   }

   /**
    * Returns the converter's result, or Boolean.FALSE when value is null or the converter returns
    * null. A null value skips the converter call entirely, so convert never receives null.
    */
   public static final Object resolveOrFalse(Object value, ScopedConverter converter, ContinuationScope scope) {
      Object converted;
      if(value != null && (converted = converter.convert(scope, value)) != null) {
         value = converted;
      } else {
         value = Boolean.FALSE;
      }

      return value;
   }
}
