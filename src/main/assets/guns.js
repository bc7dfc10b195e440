function newLevel() {
    clientMessage("Guns loaded");
}
