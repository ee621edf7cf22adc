// Clicking a section heading of the daily operations report hides or shows the section.
document.addEventListener("DOMContentLoaded", function() {
	var headings = document.getElementsByTagName("h2");
	for (var i = 0; i < headings.length; i++) {
		headings[i].onclick = function() {
			var section = this.nextElementSibling;
			if (section) {
				section.classList.toggle("hidden");
			}
		};
	}
});
