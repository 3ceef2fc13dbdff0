package unnamed;

// Stand-in for Compose UI's PointerEventPass: the passes each pointer event goes through, in order.
public enum EventPass {
    Initial,
    Main,
    Final
}
