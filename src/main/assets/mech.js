function newLevel() {
    clientMessage("Mechs loaded");
}
