function newLevel() {
    clientMessage("Herobrine loaded");
}
