function newLevel() {
    clientMessage("Noclip loaded");
}
