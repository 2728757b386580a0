// Stand-ins for the two objects the app.factory factories build (bundled classes missing here).
package app.factory;

final class FirstObject {}

final class SecondObject {}
