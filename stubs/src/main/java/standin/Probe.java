package standin;
class Probe {}
