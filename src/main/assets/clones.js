function newLevel() {
    clientMessage("Clones loaded");
}
