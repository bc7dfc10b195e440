function newLevel() {
    clientMessage("Ender Chests loaded");
}
