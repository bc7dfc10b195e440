function newLevel() {
    clientMessage("Zoom loaded");
}
