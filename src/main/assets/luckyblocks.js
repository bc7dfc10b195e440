function newLevel() {
    clientMessage("Lucky Blocks loaded");
}
