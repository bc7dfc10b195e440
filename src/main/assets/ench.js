function newLevel() {
    clientMessage("Enchanting loaded");
}
