function newLevel() {
    clientMessage("Single Player Commands loaded");
}
