function newLevel() {
    clientMessage("Tree Chopper loaded");
}
