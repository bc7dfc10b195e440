function newLevel() {
    clientMessage("Golems loaded");
}
