function newLevel() {
    clientMessage("Minigames loaded");
}
