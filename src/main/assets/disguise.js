function newLevel() {
    clientMessage("Disguise loaded");
}
