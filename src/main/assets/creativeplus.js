function newLevel() {
    clientMessage("Creative Plus loaded");
}
